package com.velmelia.nativetabbar;

public class NativeTabbarFactorySingleton {

	public static INativeTabbarFactory mFactory;

	public static void setInstance(INativeTabbarFactory factory) {
		mFactory = factory;
	}

	public static INativeTabbarFactory getInstance() {
		return mFactory;
	}
}
