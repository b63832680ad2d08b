package com.velmelia.intent;

import app.scanner.ApiSingleton;

public class IntentFactory implements IIntentFactory {

	public ApiSingleton singleton = null;

	@Override
	public IIntentSingleton getApiSingleton() {
		if (singleton == null) {
			singleton = new ApiSingleton(this);
		}
		return singleton;
	}

	@Override
	public IIntent getApiObject(String id) {
		return null;
	}
}
