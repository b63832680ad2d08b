package com.velmelia.remotenotification;

import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;

public class RemotenotificationRhoListener extends AbstractRhoListener {

	@Override
	public void onCreateApplication(IRhoExtManager manager) {
		RemotenotificationFactorySingleton.setInstance(new RemotenotificationFactory());
	}
}
