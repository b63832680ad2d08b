package com.velmelia.eznfc;

import com.rhomobile.rhodes.api.IMethodResult;

public interface IEzNFCSingleton {
	void enableRead(IMethodResult result);
	void disableRead(IMethodResult result);
	void getIsSupported(IMethodResult result);
	void setIsSupported(boolean isSupported, IMethodResult result);
	void getIsEnabled(IMethodResult result);
	void setIsEnabled(boolean isEnabled, IMethodResult result);
	void enableAdapter(IMethodResult result);
}
