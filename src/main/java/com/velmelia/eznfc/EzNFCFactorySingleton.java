package com.velmelia.eznfc;

public class EzNFCFactorySingleton {

	public static IEzNFCFactory mFactory;

	public static void setInstance(IEzNFCFactory factory) {
		mFactory = factory;
	}

	public static IEzNFCFactory getInstance() {
		return mFactory;
	}
}
