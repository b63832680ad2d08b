package com.velmelia.instrumentation;

import com.rhomobile.rhodes.api.IMethodResult;

public interface IInstrumentationSingleton {
	void enumerate(IMethodResult result);
}
