package com.velmelia.eznfc;

import com.rhomobile.rhodes.api.RhoApiObject;

public class EzNFCBase extends RhoApiObject {

	public EzNFCBase(String id) {
		super(id);
	}
}
