package com.velmelia.devicememory;

import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;

public class DeviceMemoryRhoListener extends AbstractRhoListener {

	@Override
	public void onCreateApplication(IRhoExtManager manager) {
		DeviceMemoryFactorySingleton.setInstance(new DeviceMemoryFactory());
	}
}
