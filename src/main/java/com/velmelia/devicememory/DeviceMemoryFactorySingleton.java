/*
 * Holds the process-wide device-memory factory in a static field; getInstance returns null until
 * setInstance has been called.
 */
package com.velmelia.devicememory;

public class DeviceMemoryFactorySingleton {
	
	public static IDeviceMemoryFactory mFactory;
	
	public static void setInstance(IDeviceMemoryFactory factory) {
		mFactory = factory;
	}
	
	public static IDeviceMemoryFactory getInstance() {
		return mFactory;
	}

}
