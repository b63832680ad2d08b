package com.velmelia.instrumentation;

import com.rhomobile.rhodes.api.IRhoApiFactory;
import com.rhomobile.rhodes.api.IRhoApiSingletonFactory;

public interface IInstrumentationFactory extends IRhoApiFactory<IInstrumentation>, IRhoApiSingletonFactory<IInstrumentationSingleton> {
	IInstrumentationSingleton getApiSingleton();
	IInstrumentation getApiObject(String id);
}
