package com.velmelia.shortcutgenerator;

import com.rhomobile.rhodes.api.IRhoApiFactory;
import com.rhomobile.rhodes.api.IRhoApiSingletonFactory;

public interface IShortcutgeneratorFactory extends IRhoApiFactory<IShortcutgenerator>, IRhoApiSingletonFactory<IShortcutgeneratorSingleton> {
	IShortcutgeneratorSingleton getApiSingleton();
	IShortcutgenerator getApiObject(String id);
}
