package com.velmelia.serialcomm;

public class SerialCommFactorySingleton {

	public static ISerialCommFactory mFactory;

	public static void setInstance(ISerialCommFactory factory) {
		mFactory = factory;
	}

	public static ISerialCommFactory getInstance() {
		return mFactory;
	}
}
