/*
 * Lazily builds one EkbConnector, passing this factory, and keeps it in a static field shared by
 * every factory; per-id objects are null.
 */
package com.velmelia.ekb;

import app.scanner.EkbConnector;

public class EkbFactory implements IEkbFactory {

	public static EkbConnector singleton = null;

	@Override
	public IEkbSingleton getApiSingleton() {
		if (singleton == null) {
			singleton = new EkbConnector(this);
		}
		return singleton;
	}

	@Override
	public IEkb getApiObject(String id) {
		return null;
	}
}
