package com.velmelia.cardreader;

import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;

public class CardReaderRhoListener extends AbstractRhoListener {

	@Override
	public void onCreateApplication(IRhoExtManager manager) {
		CardReaderFactorySingleton.setInstance(new CardreaderFactory());
	}
}
