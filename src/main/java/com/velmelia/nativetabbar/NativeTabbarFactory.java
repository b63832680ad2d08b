package com.velmelia.nativetabbar;

import app.scanner.AppTabbar;
import app.scanner.NativeTabbarSingletonImpl;

import java.util.HashMap;
import java.util.Map;

public class NativeTabbarFactory implements INativeTabbarFactory {

	public NativeTabbarSingletonImpl singleton = null;
	public Map<String, INativeTabbar> objects = new HashMap<String, INativeTabbar>();

	@Override
	public INativeTabbarSingleton getApiSingleton() {
		if (singleton == null) {
			singleton = new NativeTabbarSingletonImpl(this);
		}
		return singleton;
	}

	@Override
	public INativeTabbar getApiObject(String id) {
		INativeTabbar object = objects.get(id);
		if (object == null) {
			object = new AppTabbar(id);
			objects.put(id, object);
		}
		return object;
	}
}
