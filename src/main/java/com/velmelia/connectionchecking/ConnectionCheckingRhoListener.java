package com.velmelia.connectionchecking;

import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;

public class ConnectionCheckingRhoListener extends AbstractRhoListener {

	@Override
	public void onCreateApplication(IRhoExtManager manager) {
		ConnectionCheckingFactorySingleton.setInstance(new ConnectionCheckingFactory());
	}
}
