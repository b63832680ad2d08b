package com.velmelia.smartcradle;

import com.rhomobile.rhodes.api.RhoApiObject;

public class SmartCradleBase extends RhoApiObject {

	public SmartCradleBase(String id) {
		super(id);
	}
}
