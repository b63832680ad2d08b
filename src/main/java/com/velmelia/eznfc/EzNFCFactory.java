package com.velmelia.eznfc;

import app.scanner.NfcService;
import app.scanner.NfcReader;

import java.util.HashMap;
import java.util.Map;

public class EzNFCFactory implements IEzNFCFactory {

	public NfcReader singleton = null;
	public Map<String, IEzNFC> objects = new HashMap<String, IEzNFC>();

	@Override
	public IEzNFCSingleton getApiSingleton() {
		if (singleton == null) {
			singleton = new NfcReader(this);
		}
		return singleton;
	}

	@Override
	public IEzNFC getApiObject(String id) {
		IEzNFC object = objects.get(id);
		if (object == null) {
			object = new NfcService(id);
			objects.put(id, object);
		}
		return object;
	}
}
