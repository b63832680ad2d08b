package com.velmelia.nativetabbar;

public abstract class NativeTabbarSingletonBase {

	public NativeTabbarSingletonBase() {
	}
}
