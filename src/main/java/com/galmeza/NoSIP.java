package com.galmeza;

import android.app.Activity;

import com.velmelia.rhoelements.Common;

import app.scanner.SoftInputToggle;

/**
 * Shows or hides the soft input panel (the on-screen keyboard) for the page, on the main thread.
 */
public class NoSIP
{
	public void setSIPVisible(boolean show)
	{
		Activity activity = Common.mainActivity;
		if (activity != null)
		{
			activity.runOnUiThread(new SoftInputToggle(this, show));
		}
	}
}
