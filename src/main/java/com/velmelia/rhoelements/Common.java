package com.velmelia.rhoelements;

import android.app.Activity;

/**
 * What the plug-in core shares with the plug-ins: the main activity, the core itself, the app's data folder
 * (relative to the external storage) and the plug-in log. ElementsCore.onCreate fills it.
 */
public class Common
{
	public static Activity mainActivity = null;
	public static ElementsCore elementsCore = null;
	public static String internalDataPath = null;
	public static PluginLog logger = new PluginLog(Common.class.getSimpleName());

	public static ElementsCore getElementsCore()
	{
		return elementsCore;
	}
}
