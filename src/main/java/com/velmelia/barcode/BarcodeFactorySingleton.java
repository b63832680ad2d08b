package com.velmelia.barcode;

public class BarcodeFactorySingleton {

	public static IBarcodeFactory mFactory;

	public static void setInstance(IBarcodeFactory factory) {
		mFactory = factory;
	}

	public static IBarcodeFactory getInstance() {
		return mFactory;
	}
}
