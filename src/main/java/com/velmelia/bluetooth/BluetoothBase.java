package com.velmelia.bluetooth;

import com.rhomobile.rhodes.api.RhoApiObject;

public class BluetoothBase extends RhoApiObject {

	public BluetoothBase(String id) {
		super(id);
	}
}
