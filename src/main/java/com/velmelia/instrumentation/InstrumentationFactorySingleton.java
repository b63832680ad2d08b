package com.velmelia.instrumentation;

public class InstrumentationFactorySingleton {

	public static IInstrumentationFactory mFactory;

	public static void setInstance(IInstrumentationFactory factory) {
		mFactory = factory;
	}

	public static IInstrumentationFactory getInstance() {
		return mFactory;
	}
}
