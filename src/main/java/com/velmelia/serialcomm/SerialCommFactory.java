package com.velmelia.serialcomm;

import app.scanner.SerialCommPort;
import app.scanner.SymbolSerialComm;

import java.util.HashMap;
import java.util.Map;

public class SerialCommFactory implements ISerialCommFactory {

	public SymbolSerialComm singleton = null;
	public Map<String, ISerialComm> objects = new HashMap<String, ISerialComm>();

	@Override
	public ISerialCommSingleton getApiSingleton() {
		if (singleton == null) {
			singleton = new SymbolSerialComm(this);
		}
		return singleton;
	}

	@Override
	public ISerialComm getApiObject(String id) {
		ISerialComm object = objects.get(id);
		if (object == null) {
			object = new SerialCommPort(id);
			objects.put(id, object);
		}
		return object;
	}
}
