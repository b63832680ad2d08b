/*
 * For one specific intent action, this broadcast receiver reads a string preference from a private
 * SharedPreferences file. If that preference equals an expected value, it runs pending TaskStore
 * work and then starts RhodesActivity in a new task. Any other action or preference value does
 * nothing.
 */
package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.rhomobile.rhodes.RhodesActivity;

public class StartupReceiver extends BroadcastReceiver {
	
	@Override
 	public void onReceive(Context context, Intent intent) {
		// This check sits outside the try, so an intent with a null action throws
		// NullPointerException here.
		if (intent.getAction().equals(StringDecoder.decodeIndexXor("", (short) (6329 ^ XorKeyD.getKey()), (short) (9906 ^ XorKeyD.getKey())))) {
			SharedPreferences prefs;
			try {
				prefs = context.getSharedPreferences(StringDecoder.decodeXorIndex("", (short) (24522 ^ SeedSource.getSeedInt())), Context.MODE_PRIVATE);
				// Decode the preference key
				short keyShift = (short) (MersenneTwister.nextInt() ^ 0xffffa532);
				int[] keyChars = new int["".length()];
				CodePointIterator keyIterator = new CodePointIterator("");
				int keyLength = 0;
				while (keyIterator.hasNext()) {
					int c = keyIterator.next();
					CharTable table = CharTable.forChar(c);
					// The key's code points each move forward by three times the seeded shift plus
					// their position.
					keyChars[keyLength] = table.charAt(keyShift + keyShift + keyShift + keyLength + table.indexOf(c));
					keyLength++;
				}
				String value = prefs.getString(new String(keyChars, 0, keyLength), null);
				// A missing preference means nothing is launched.
				if (value == null)
					return;
				if (value.equals(ApkIntegrityChecker.decodeRotated("", (short) (32110 ^ SeedSource.getSeedInt())))) {
	    			Intent i = new Intent(context,  RhodesActivity.class);
					// FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity
					// Context such as a receiver's.
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					try{
						// Failures in pending tasks are swallowed so that they cannot stop the
						// activity from starting.
						TaskStore.runPending();
					} catch (Exception e){};
					context.startActivity(i);
					
				}
			} catch (Exception e) {
				// Any other failure, including one from startActivity, is only logged.
				e.printStackTrace();
			}
		};
	}
}
