package com.velmelia.rhoelements.plugins;

/**
 * The voice wedge's speech output. It speaks through the device's default speech engine, the one that
 * TTSGmsManager drives.
 */
public class TTSVoiceWedgeManager
{
	public static TTSInterface getManager()
	{
		return TTSGmsManager.getManager();
	}
}
