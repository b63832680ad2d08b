package com.velmelia.bluetooth;

public class BluetoothFactorySingleton {

	public static IBluetoothFactory mFactory;

	public static void setInstance(IBluetoothFactory factory) {
		mFactory = factory;
	}

	public static IBluetoothFactory getInstance() {
		return mFactory;
	}
}
