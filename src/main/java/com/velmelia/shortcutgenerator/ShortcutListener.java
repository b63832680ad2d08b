package com.velmelia.shortcutgenerator;

import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;

import app.scanner.ShortcutConfigExtension;

public class ShortcutListener extends AbstractRhoListener {

	public String JG;

	@Override
	public void onCreateApplication(IRhoExtManager manager) {
		ShortcutgeneratorFactorySingleton.setInstance(new ShortcutgeneratorFactory());
		manager.registerExtension(ShortcutConfigExtension.class.getSimpleName(), new ShortcutConfigExtension(this));
	}
}
