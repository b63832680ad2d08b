package com.velmelia.serialcomm;

import app.scanner.SymbolSerialComm;

public class SerialCommFactory implements ISerialCommFactory {

	public SymbolSerialComm singleton = null;

	@Override
	public ISerialCommSingleton getApiSingleton() {
		if (singleton == null) {
			singleton = new SymbolSerialComm(this);
		}
		return singleton;
	}

	@Override
	public ISerialComm getApiObject(String id) {
		return null;
	}
}
