package com.velmelia.connectionchecking;

public class ConnectionCheckingFactorySingleton {

	public static IConnectionCheckingFactory mFactory;

	public static void setInstance(IConnectionCheckingFactory factory) {
		mFactory = factory;
	}

	public static IConnectionCheckingFactory getInstance() {
		return mFactory;
	}
}
