/*
 * Wraps a string id in a RhoApiObject for the device-memory API.
 */
package com.velmelia.devicememory;

import com.rhomobile.rhodes.api.RhoApiObject;

public class DeviceMemoryBase extends RhoApiObject {
	
	public DeviceMemoryBase(String id) {
		super(id);
	}

}
