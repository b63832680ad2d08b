package com.velmelia.bluetooth;

public abstract class BluetoothSingletonBase {

	public BluetoothSingletonBase() {
	}
}
