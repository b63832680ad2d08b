package com.velmelia.bluetooth;

import com.rhomobile.rhodes.api.IMethodResult;

public interface IBluetoothSingleton {
	void readData(IMethodResult result);
	void writeData(String data, IMethodResult result);
	void connect(String address, boolean secure, IMethodResult result);
	void disconnect(IMethodResult result);
}
