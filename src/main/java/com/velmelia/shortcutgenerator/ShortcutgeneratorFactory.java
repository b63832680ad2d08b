package com.velmelia.shortcutgenerator;

import app.scanner.ShortcutGenerator;
import app.scanner.ShortcutCreator2;

import java.util.HashMap;
import java.util.Map;

public class ShortcutgeneratorFactory implements IShortcutgeneratorFactory {

	public ShortcutCreator2 singleton = null;
	public Map<String, IShortcutgenerator> objects = new HashMap<String, IShortcutgenerator>();

	@Override
	public IShortcutgeneratorSingleton getApiSingleton() {
		if (singleton == null) {
			singleton = new ShortcutCreator2(this);
		}
		return singleton;
	}

	@Override
	public IShortcutgenerator getApiObject(String id) {
		IShortcutgenerator object = objects.get(id);
		if (object == null) {
			object = new ShortcutGenerator(id);
			objects.put(id, object);
		}
		return object;
	}
}
