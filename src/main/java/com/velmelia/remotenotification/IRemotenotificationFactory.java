package com.velmelia.remotenotification;

import com.rhomobile.rhodes.api.IRhoApiFactory;
import com.rhomobile.rhodes.api.IRhoApiSingletonFactory;

public interface IRemotenotificationFactory extends IRhoApiFactory<IRemotenotification>, IRhoApiSingletonFactory<IRemotenotificationSingleton> {
	IRemotenotificationSingleton getApiSingleton();
	IRemotenotification getApiObject(String id);
}
