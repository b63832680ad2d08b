package com.velmelia.shortcutgenerator;

public class ShortcutgeneratorFactorySingleton {

	public static IShortcutgeneratorFactory mFactory;

	public static void setInstance(IShortcutgeneratorFactory factory) {
		mFactory = factory;
	}

	public static IShortcutgeneratorFactory getInstance() {
		return mFactory;
	}
}
