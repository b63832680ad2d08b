package com.velmelia.cardreader;

public class CardReaderFactorySingleton {

	public static ICardReaderFactory mFactory;

	public static void setInstance(ICardReaderFactory factory) {
		mFactory = factory;
	}

	public static ICardReaderFactory getInstance() {
		return mFactory;
	}
}
