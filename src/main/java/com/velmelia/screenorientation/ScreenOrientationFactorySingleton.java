package com.velmelia.screenorientation;

public class ScreenOrientationFactorySingleton {

	public static IScreenOrientationFactory mFactory;

	public static void setInstance(IScreenOrientationFactory factory) {
		mFactory = factory;
	}

	public static IScreenOrientationFactory getInstance() {
		return mFactory;
	}
}
