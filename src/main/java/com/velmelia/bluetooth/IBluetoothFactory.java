package com.velmelia.bluetooth;

import com.rhomobile.rhodes.api.IRhoApiFactory;
import com.rhomobile.rhodes.api.IRhoApiSingletonFactory;

public interface IBluetoothFactory extends IRhoApiFactory<IBluetooth>, IRhoApiSingletonFactory<IBluetoothSingleton> {
	IBluetoothSingleton getApiSingleton();
	IBluetooth getApiObject(String id);
}
