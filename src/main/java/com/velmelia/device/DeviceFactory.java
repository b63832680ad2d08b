package com.velmelia.device;

import app.scanner.NullDevice;
import app.scanner.RhoDevice;

import java.util.HashMap;
import java.util.Map;

public class DeviceFactory implements IDeviceFactory {

	public RhoDevice singleton = null;
	public Map<String, IDevice> objects = new HashMap<String, IDevice>();

	@Override
	public IDeviceSingleton getApiSingleton() {
		if (singleton == null) {
			singleton = new RhoDevice(this);
		}
		return singleton;
	}

	@Override
	public IDevice getApiObject(String id) {
		IDevice object = objects.get(id);
		if (object == null) {
			object = new NullDevice(id);
			objects.put(id, object);
		}
		return object;
	}
}
