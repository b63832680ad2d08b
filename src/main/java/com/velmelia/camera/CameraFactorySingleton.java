package com.velmelia.camera;

public class CameraFactorySingleton {

	public static ICameraFactory mFactory;

	public static void setInstance(ICameraFactory factory) {
		mFactory = factory;
	}

	public static ICameraFactory getInstance() {
		return mFactory;
	}
}
