package com.velmelia.devicememory;

import app.scanner.MemoryStats;
import app.scanner.SessionConfigExtension;

import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;

public class DeviceMemoryRhoListener extends AbstractRhoListener {

	@Override
	public void onCreateApplication(IRhoExtManager manager) {
		DeviceMemoryFactory factory = new DeviceMemoryFactory();
		DeviceMemoryFactorySingleton.setInstance(factory);
		// the memory monitor: its extension reads the monitor's settings from each new config and starts it
		factory.getApiSingleton();
		manager.registerExtension("DeviceMemory", new SessionConfigExtension(new MemoryStats(factory.singleton)));
	}
}
