package com.velmelia.nativetoolbar;

import com.rhomobile.rhodes.api.RhoApiObject;

public class NativeToolbarBase extends RhoApiObject {

	public NativeToolbarBase(String id) {
		super(id);
	}
}
