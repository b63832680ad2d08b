package com.velmelia.bluetooth;

import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;

public class BluetoothRhoListener extends AbstractRhoListener {

	@Override
	public void onCreateApplication(IRhoExtManager manager) {
		BluetoothFactorySingleton.setInstance(new BluetoothFactory());
	}
}
