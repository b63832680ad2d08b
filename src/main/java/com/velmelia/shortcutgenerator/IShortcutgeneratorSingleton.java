package com.velmelia.shortcutgenerator;

import com.rhomobile.rhodes.api.IMethodResult;

public interface IShortcutgeneratorSingleton {
	void createShorcut(IMethodResult result);
	void XMLParseForShortCutCreation(IMethodResult result);
}
