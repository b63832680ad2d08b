/*
 * Hands out one lazily created DeviceMemorySingletonImpl as the API singleton, kept in an instance
 * field; any per-id object request returns null.
 */
package com.velmelia.devicememory;

import app.scanner.DeviceMemorySingletonImpl;

public class DeviceMemoryFactory implements IDeviceMemoryFactory {
	public DeviceMemorySingletonImpl singleton = null;
	@Override
	public IDeviceMemorySingleton getApiSingleton() {
		if (singleton == null) {
			singleton = new DeviceMemorySingletonImpl();
		}
		return singleton;
	}

	@Override
	public IDeviceMemory getApiObject(String id) {
		return null;
	}

}
