package com.velmelia.nativetabbar;

import com.rhomobile.rhodes.api.RhoApiObject;

public class NativeTabbarBase extends RhoApiObject {

	public NativeTabbarBase(String id) {
		super(id);
	}
}
