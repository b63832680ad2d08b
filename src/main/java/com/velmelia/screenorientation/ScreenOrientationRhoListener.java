package com.velmelia.screenorientation;

import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;

public class ScreenOrientationRhoListener extends AbstractRhoListener {

	@Override
	public void onCreateApplication(IRhoExtManager manager) {
		ScreenOrientationFactorySingleton.setInstance(new ScreenOrientationFactory());
	}
}
