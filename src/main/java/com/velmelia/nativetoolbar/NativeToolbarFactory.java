package com.velmelia.nativetoolbar;

import app.scanner.NativeToolbarImpl;
import app.scanner.ToolbarSingleton;

import java.util.HashMap;
import java.util.Map;

public class NativeToolbarFactory implements INativeToolbarFactory {

	public ToolbarSingleton singleton = null;
	public Map<String, INativeToolbar> objects = new HashMap<String, INativeToolbar>();

	@Override
	public INativeToolbarSingleton getApiSingleton() {
		if (singleton == null) {
			singleton = new ToolbarSingleton(this);
		}
		return singleton;
	}

	@Override
	public INativeToolbar getApiObject(String id) {
		INativeToolbar object = objects.get(id);
		if (object == null) {
			object = new NativeToolbarImpl(id);
			objects.put(id, object);
		}
		return object;
	}
}
