package com.velmelia.eznfc;

import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;

public class EzNFCRhoListener extends AbstractRhoListener {

	@Override
	public void onCreateApplication(IRhoExtManager manager) {
		EzNFCFactorySingleton.setInstance(new EzNFCFactory());
	}
}
