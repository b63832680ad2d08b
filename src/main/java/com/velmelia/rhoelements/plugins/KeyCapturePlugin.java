package com.velmelia.rhoelements.plugins;

/**
 * Key capture state that the core and the licence screen share: backKeyPressFlag is set when the back key was
 * pressed in the browser (ElementsCore sets it), and cleared once the app has handled leaving and coming back.
 */
public class KeyCapturePlugin
{
	public static boolean backKeyPressFlag = false;
}
