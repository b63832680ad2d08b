package com.velmelia.database;

public class DatabaseFactorySingleton {

	public static IDatabaseFactory mFactory;

	public static void setInstance(IDatabaseFactory factory) {
		mFactory = factory;
	}

	public static IDatabaseFactory getInstance() {
		return mFactory;
	}
}
