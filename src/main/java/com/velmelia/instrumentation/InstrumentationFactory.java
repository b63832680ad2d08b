package com.velmelia.instrumentation;

import app.scanner.DefaultIdInstrumentation;

public class InstrumentationFactory implements IInstrumentationFactory {

	public DefaultIdInstrumentation singleton = null;

	@Override
	public IInstrumentationSingleton getApiSingleton() {
		if (singleton == null) {
			singleton = new DefaultIdInstrumentation(this);
		}
		return singleton;
	}

	@Override
	public IInstrumentation getApiObject(String id) {
		return null;
	}
}
