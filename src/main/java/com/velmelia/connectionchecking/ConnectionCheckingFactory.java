package com.velmelia.connectionchecking;

import app.scanner.ConnectionCheckingModule;
import app.scanner.ConnectionChecker2;

import java.util.HashMap;
import java.util.Map;

public class ConnectionCheckingFactory implements IConnectionCheckingFactory {

	public ConnectionChecker2 singleton = null;
	public Map<String, IConnectionChecking> objects = new HashMap<String, IConnectionChecking>();

	@Override
	public IConnectionCheckingSingleton getApiSingleton() {
		if (singleton == null) {
			singleton = new ConnectionChecker2(this);
		}
		return singleton;
	}

	@Override
	public IConnectionChecking getApiObject(String id) {
		IConnectionChecking object = objects.get(id);
		if (object == null) {
			object = new ConnectionCheckingModule(id);
			objects.put(id, object);
		}
		return object;
	}
}
