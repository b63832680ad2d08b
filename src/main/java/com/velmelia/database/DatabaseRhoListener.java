package com.velmelia.database;

import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;

public class DatabaseRhoListener extends AbstractRhoListener {

	@Override
	public void onCreateApplication(IRhoExtManager manager) {
		DatabaseFactorySingleton.setInstance(new DatabaseFactory());
	}
}
