package com.velmelia.remotenotification;

import com.rhomobile.rhodes.api.IMethodResult;

public interface IRemotenotificationSingleton {
	void enumerate(IMethodResult result);
}
