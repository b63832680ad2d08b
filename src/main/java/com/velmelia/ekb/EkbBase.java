/*
 * Wraps a string id in a RhoApiObject for the Ekb API.
 */
package com.velmelia.ekb;

import com.rhomobile.rhodes.api.RhoApiObject;

public class EkbBase extends RhoApiObject {

	public EkbBase(String id) {
		super(id);
	}

}
