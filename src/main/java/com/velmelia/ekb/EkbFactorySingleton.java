/*
 * Stores the Ekb factory in a static field; getInstance returns null before setInstance.
 */
package com.velmelia.ekb;

public class EkbFactorySingleton {
	
	public static IEkbFactory mFactory;
	
	public static void setInstance(IEkbFactory factory) {
		mFactory = factory;
	}
	
	public static IEkbFactory getInstance() {
		return mFactory;
	}

	
}
