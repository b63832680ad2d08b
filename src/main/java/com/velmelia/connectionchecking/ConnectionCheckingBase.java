package com.velmelia.connectionchecking;

import com.rhomobile.rhodes.api.RhoApiObject;

public class ConnectionCheckingBase extends RhoApiObject {

	public ConnectionCheckingBase(String id) {
		super(id);
	}
}
