package com.velmelia.eznfc;

import android.content.Intent;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;

public class EzNFCRhoListener extends AbstractRhoListener {

	public EzNFCFactory factory;

	@Override
	public void onCreateApplication(IRhoExtManager manager) {
		factory = new EzNFCFactory();
		EzNFCFactorySingleton.setInstance(factory);
	}

	// a tag that the adapter dispatches to the activity goes to the reader, once a page has made it
	@Override
	public void onNewIntent(RhodesActivity activity, Intent intent) {
		if (factory != null && factory.singleton != null) {
			factory.singleton.handleIntent(activity, intent);
		}
	}
}
