package com.velmelia.nativetoolbar;

public class NativeToolbarFactorySingleton {

	public static INativeToolbarFactory mFactory;

	public static void setInstance(INativeToolbarFactory factory) {
		mFactory = factory;
	}

	public static INativeToolbarFactory getInstance() {
		return mFactory;
	}
}
