/*
 * Routes Handler messages to a method on the owning Plugin. The method is chosen by name from the
 * message Bundle and called with that Bundle.
 */
package com.velmelia.rhoelements.plugins;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.lang.reflect.Method;

import app.scanner.CharCursor;
import app.scanner.PseudoRandom;
import app.scanner.CharKind;

public class CallbackHandler extends Handler
{
	public Plugin callingObject;

	public CallbackHandler(Plugin o)
	{
		// The implicit super() binds this Handler to the current thread's Looper, so handleMessage
		// runs on that thread.
		callingObject = o;
	}

	@Override
	public void handleMessage(Message msg)
	{
		Class callingClass = callingObject.getClass();
		Bundle data;
		try
		{
			data = msg.getData();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}
		// Decode the bundle key that holds the name of the method to call
		short key = (short)(PseudoRandom.getSeed() ^ 0xffffc270);
		short shift = (short)(PseudoRandom.getSeed() ^ 0xffffd46c);
		int[] keyChars = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int keyLength = 0;
		while (cursor.hasNext())
		{
			int ch = cursor.next();
			CharKind kind = CharKind.forChar(ch);
			keyChars[keyLength] = kind.charOf(kind.codeOf(ch) - (key + keyLength) - shift);
			keyLength++;
		}
		String methodKey = new String(keyChars, 0, keyLength);
		try 
		{
			// getDeclaredMethod finds only methods declared on the runtime class itself, taking
			// exactly one Bundle. A null name or no match throws and is caught below.
			Method m = callingClass.getDeclaredMethod(data.getString(methodKey), Bundle.class);
			m.invoke(callingObject, msg.getData());
		}
		catch (Exception e) 
		{
			// Failures are printed and swallowed, so an unmatched message is silently dropped.
			e.printStackTrace();
		}
	}
}
