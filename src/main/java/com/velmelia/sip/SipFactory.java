package com.velmelia.sip;

import app.scanner.SipConnection;
import app.scanner.SipManager;

import java.util.HashMap;
import java.util.Map;

public class SipFactory implements ISipFactory {

	public SipManager singleton = null;
	public Map<String, ISip> objects = new HashMap<String, ISip>();

	@Override
	public ISipSingleton getApiSingleton() {
		if (singleton == null) {
			singleton = new SipManager(this);
		}
		return singleton;
	}

	@Override
	public ISip getApiObject(String id) {
		ISip object = objects.get(id);
		if (object == null) {
			object = new SipConnection(id);
			objects.put(id, object);
		}
		return object;
	}
}
