package com.velmelia.nativetabbar;

import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;

public class NativeTabbarRhoListener extends AbstractRhoListener {

	@Override
	public void onCreateApplication(IRhoExtManager manager) {
		NativeTabbarFactorySingleton.setInstance(new NativeTabbarFactory());
	}
}
