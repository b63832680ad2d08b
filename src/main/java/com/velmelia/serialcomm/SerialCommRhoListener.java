package com.velmelia.serialcomm;

import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;

public class SerialCommRhoListener extends AbstractRhoListener {

	@Override
	public void onCreateApplication(IRhoExtManager manager) {
		SerialCommFactorySingleton.setInstance(new SerialCommFactory());
	}
}
