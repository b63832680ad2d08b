package com.velmelia.instrumentation;

import com.rhomobile.rhodes.api.RhoApiDefaultId;

public abstract class InstrumentationSingletonBase extends RhoApiDefaultId<IInstrumentation, IInstrumentationFactory> {

	public InstrumentationSingletonBase(IInstrumentationFactory factory) {
		super(factory);
	}
}
