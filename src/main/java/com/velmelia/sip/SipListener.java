package com.velmelia.sip;

import com.rhomobile.rhodes.DisableSIPHandler;
import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;

import app.scanner.SipExtension;

public class SipListener extends AbstractRhoListener {

	public static DisableSIPHandler sipHandler;

	@Override
	public void onCreateApplication(IRhoExtManager manager) {
		SipFactorySingleton.setInstance(new SipFactory());
		manager.registerExtension(SipExtension.class.getSimpleName(), new SipExtension(this));
	}

	// SipManager.resetToDefault: the soft input panel shows again as it did by default
	public void resetToDefault() {
		sipHandler.resetToDefault();
	}

	// SipManager.disableAllIME: the soft input panel stays off
	public void disableAllIME() {
		sipHandler.disableAllIME();
	}
}
