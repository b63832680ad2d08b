package com.velmelia.nativetoolbar;

import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;

public class NativeToolbarRhoListener extends AbstractRhoListener {

	@Override
	public void onCreateApplication(IRhoExtManager manager) {
		NativeToolbarFactorySingleton.setInstance(new NativeToolbarFactory());
	}
}
