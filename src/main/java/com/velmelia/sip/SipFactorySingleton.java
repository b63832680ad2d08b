package com.velmelia.sip;

public class SipFactorySingleton {

	public static ISipFactory mFactory;

	public static void setInstance(ISipFactory factory) {
		mFactory = factory;
	}

	public static ISipFactory getInstance() {
		return mFactory;
	}
}
