package com.velmelia.connectionchecking;

import com.rhomobile.rhodes.api.IMethodResult;

public interface IConnectionCheckingSingleton {
	void getHostURL(IMethodResult result);
	void getTrackConnection(IMethodResult result);
	void getTimeout(IMethodResult result);
	void getPollInterval(IMethodResult result);
	void getMessage(IMethodResult result);
}
