package com.velmelia.screenorientation;

import com.rhomobile.rhodes.api.RhoApiObject;

public class ScreenOrientationBase extends RhoApiObject {

	public ScreenOrientationBase(String id) {
		super(id);
	}
}
