package com.velmelia.device;

public class DeviceFactorySingleton {

	public static IDeviceFactory mFactory;

	public static void setInstance(IDeviceFactory factory) {
		mFactory = factory;
	}

	public static IDeviceFactory getInstance() {
		return mFactory;
	}
}
