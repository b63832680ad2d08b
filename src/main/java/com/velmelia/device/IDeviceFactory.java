package com.velmelia.device;

import com.rhomobile.rhodes.api.IRhoApiFactory;
import com.rhomobile.rhodes.api.IRhoApiSingletonFactory;

public interface IDeviceFactory extends IRhoApiFactory<IDevice>, IRhoApiSingletonFactory<IDeviceSingleton> {
	IDeviceSingleton getApiSingleton();
	IDevice getApiObject(String id);
}
