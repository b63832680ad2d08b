package com.velmelia.sip;

import com.rhomobile.rhodes.api.RhoApiObject;

public class SipBase extends RhoApiObject {

	public SipBase(String id) {
		super(id);
	}
}
