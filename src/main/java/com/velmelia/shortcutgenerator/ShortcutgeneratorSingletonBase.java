package com.velmelia.shortcutgenerator;

public abstract class ShortcutgeneratorSingletonBase {

	public ShortcutgeneratorSingletonBase() {
	}
}
