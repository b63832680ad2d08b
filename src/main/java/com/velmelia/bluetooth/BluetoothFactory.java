package com.velmelia.bluetooth;

import app.scanner.BluetoothConnection;
import app.scanner.BluetoothSerialSession;

import java.util.HashMap;
import java.util.Map;

public class BluetoothFactory implements IBluetoothFactory {

	public BluetoothSerialSession singleton = null;
	public Map<String, IBluetooth> objects = new HashMap<String, IBluetooth>();

	@Override
	public IBluetoothSingleton getApiSingleton() {
		if (singleton == null) {
			singleton = new BluetoothSerialSession(this);
		}
		return singleton;
	}

	@Override
	public IBluetooth getApiObject(String id) {
		IBluetooth object = objects.get(id);
		if (object == null) {
			object = new BluetoothConnection(id);
			objects.put(id, object);
		}
		return object;
	}
}
