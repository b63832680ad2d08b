package com.velmelia.instrumentation;

import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;

public class InstrumentationRhoListener extends AbstractRhoListener {

	@Override
	public void onCreateApplication(IRhoExtManager manager) {
		InstrumentationFactorySingleton.setInstance(new InstrumentationFactory());
	}
}
