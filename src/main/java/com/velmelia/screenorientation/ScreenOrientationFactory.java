package com.velmelia.screenorientation;

import app.scanner.ScreenOrientationHandler;
import app.scanner.ScreenOrientationController;

import java.util.HashMap;
import java.util.Map;

public class ScreenOrientationFactory implements IScreenOrientationFactory {

	public ScreenOrientationController singleton = null;
	public Map<String, IScreenOrientation> objects = new HashMap<String, IScreenOrientation>();

	@Override
	public IScreenOrientationSingleton getApiSingleton() {
		if (singleton == null) {
			singleton = new ScreenOrientationController();
		}
		return singleton;
	}

	@Override
	public IScreenOrientation getApiObject(String id) {
		IScreenOrientation object = objects.get(id);
		if (object == null) {
			object = new ScreenOrientationHandler(id);
			objects.put(id, object);
		}
		return object;
	}
}
