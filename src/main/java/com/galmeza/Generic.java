package com.galmeza;

import com.rhomobile.rhodes.Logger;

/**
 * Receives the results of the activities that the app started for a result, other than video capture, which
 * RhoElementsProxy hands to the core: it keeps the last request code and result code.
 */
public class Generic
{
	private static final Generic instance = new Generic();

	public int lastRequestCode = -1;
	public int lastResultCode = 0;

	public static Generic getInstance()
	{
		return instance;
	}

	public synchronized void onActivityResult(int requestCode, int resultCode)
	{
		lastRequestCode = requestCode;
		lastResultCode = resultCode;
		Logger.D(Generic.class.getSimpleName(), "result " + resultCode + " for request " + requestCode);
	}
}
