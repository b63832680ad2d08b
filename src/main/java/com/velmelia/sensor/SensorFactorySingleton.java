package com.velmelia.sensor;

public class SensorFactorySingleton {

	public static ISensorFactory mFactory;

	public static void setInstance(ISensorFactory factory) {
		mFactory = factory;
	}

	public static ISensorFactory getInstance() {
		return mFactory;
	}
}
