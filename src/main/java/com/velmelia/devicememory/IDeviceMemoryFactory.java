package com.velmelia.devicememory;

import com.rhomobile.rhodes.api.IRhoApiFactory;
import com.rhomobile.rhodes.api.IRhoApiSingletonFactory;

public interface IDeviceMemoryFactory extends IRhoApiFactory<IDeviceMemory>, IRhoApiSingletonFactory<IDeviceMemorySingleton> {
	IDeviceMemorySingleton getApiSingleton();
	IDeviceMemory getApiObject(String id);
}
