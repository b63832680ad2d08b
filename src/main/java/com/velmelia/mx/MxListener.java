package com.velmelia.mx;

import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;

import app.scanner.MxListenerExtension;

public class MxListener extends AbstractRhoListener {

	@Override
	public void onCreateApplication(IRhoExtManager manager) {
		manager.registerExtension(MxListenerExtension.class.getSimpleName(), new MxListenerExtension(this));
	}
}
