package com.velmelia.intent;

public class IntentFactorySingleton {

	public static IIntentFactory mFactory;

	public static void setInstance(IIntentFactory factory) {
		mFactory = factory;
	}

	public static IIntentFactory getInstance() {
		return mFactory;
	}
}
