package com.velmelia.shortcutgenerator;

import com.rhomobile.rhodes.api.RhoApiObject;

public class ShortcutgeneratorBase extends RhoApiObject {

	public ShortcutgeneratorBase(String id) {
		super(id);
	}
}
