package com.velmelia.nativetoolbar;

public abstract class NativeToolbarSingletonBase {

	public NativeToolbarSingletonBase() {
	}
}
