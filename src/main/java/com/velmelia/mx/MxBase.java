package com.velmelia.mx;

import com.rhomobile.rhodes.api.RhoApiObject;

public class MxBase extends RhoApiObject {

	public MxBase(String id) {
		super(id);
	}
}
