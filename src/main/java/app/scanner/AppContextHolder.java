/*
 * Holds one Android Context in a public static field that starts null and is shared by every
 * caller that reads or sets it.
 */
package app.scanner;

import android.content.Context;

public class AppContextHolder
{
	public static Context context = null;
	
	public AppContextHolder() {
		super();
	}
}
