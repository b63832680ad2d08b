/*
 * Sets up a button bar by finding its panel view in the main activity, giving the bar a name, and
 * writing debug logs before and after InitialiseButtonBar. Each string it uses is built at
 * runtime, either by a helper decode call or by an inline loop. Such a loop takes a 16-bit key,
 * derived from a seed getter XORed with a constant, and shifts each code point of a source
 * literal. Both mButtonBarPanel and mButtonBarName are assigned before InitialiseButtonBar is
 * called, and only one log follows that call.
 */
package com.velmelia.rhoelements.plugins;

import android.app.Activity;
import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.CryptoUtil;
import decoder.KeyTable;
import app.scanner.MersenneTwister;
import app.scanner.Mixer;
import app.scanner.PseudoRandom;
import app.scanner.ScanUtils;
import app.scanner.SeedSource;
import app.scanner.XorKeyD;
import app.scanner.XorShiftRandom;

public class ButtonBar49 extends ButtonBarBase
{
	public ButtonBar49()
	{
		// Each loop below decodes an obfuscated string one code point at a time.
		short key = (short) (SeedSource.getSeedInt() ^ 0x6056);
		// The array is sized to the source length because each source code point yields one output
		// value, and i counts how many slots were filled so new String(data, 0, i) takes only
		// those.
		int[] data = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int i = 0;
		while (cursor.hasNext())
		{
			int codePoint = cursor.next();
			CharKind kind = CharKind.kindOf(codePoint);
			// decode turns the code point into an offset relative to its CharKind, the shift is
			// applied to that offset, and the same kind's encode turns the result back into a code
			// point.
			int offset = kind.decode(codePoint);
			short[] keys = KeyTable.keys;
			// Since + binds tighter than ^, this is keys[i % keys.length] ^ (key + i); with key 3,
			// i 2 and table entry 5 the shift is 5 ^ 5 = 0. KeyTable.keys must be non-empty, or i
			// % keys.length throws ArithmeticException.
			data[i] = kind.encode(offset - (keys[i % keys.length] ^ key + i));
			i++;
		}
		String string1 = new String(data, 0, i);
		String string2 = CryptoUtil.decryptString("", (short) (SeedSource.getSeedInt() ^ 0x7ab4));
		Log.d (string1, string2);

		// Common.mainActivity must already be set, since findViewById is called on it below
		// without a null check.
		Activity a = Common.mainActivity;
		// XORing with a full int constant and then casting to short keeps only the low 16 bits,
		// which are sign-extended again when key is used in int arithmetic.
		key = (short) (MersenneTwister.nextInt() ^ 0xffffce07);
		data = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext())
		{
			int codePoint = cursor.next();
			CharKind kind = CharKind.kindOf(codePoint);
			int offset = kind.decode(codePoint);
			// The shift adds key twice plus the index: with key 4, i 1 and offset 10 the encoded
			// offset is 4 + 4 + 1 + 10 = 19.
			data[i] = kind.encode(key + key + i + offset);
			i++;
		}
		string1 = new String(data, 0, i);

		key = (short) (MersenneTwister.nextInt() ^ 0xfffff2fb);
		data = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext())
		{
			int codePoint = cursor.next();
			CharKind kind = CharKind.kindOf(codePoint);
			int offset = kind.decode(codePoint);
			data[i] = kind.encode(offset - (key + key + i));
			i++;
		}
		string2 = new String(data, 0, i);

		// string1 and string2 feed the resource lookup; if the found view is not an AbsoluteLayout
		// the cast throws ClassCastException, while a null result passes through the cast.
		mButtonBarPanel = (AbsoluteLayout)a.findViewById(RhoExtManager.getResourceId(string1, string2));

		mButtonBarName = ScanUtils.decodeShifted("", (short) (XorShiftRandom.getSeedInt() ^ 0x6f6c), (short) (XorShiftRandom.getSeedInt() ^ 0x3c46));

		key = (short) (XorKeyD.getKey() ^ 0x36a2);
		data = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext())
		{
			int codePoint = cursor.next();
			CharKind kind = CharKind.kindOf(codePoint);
			int offset = kind.decode(codePoint);
			data[i] = kind.encode(offset - (key + i));
			i++;
		}
		string1 = new String(data, 0, i);

		short key1 = (short) (SeedSource.getSeedInt() ^ 0x5cad);
		short key2 = (short) (SeedSource.getSeedInt() ^ 0x7d4d);
		data = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext())
		{
			int codePoint = cursor.next();
			CharKind kind = CharKind.kindOf(codePoint);
			int offset = kind.decode(codePoint);
			// Both keys come from SeedSource, so the net shift per position is key1 - key2 + i.
			data[i] = kind.encode(key1 + i + offset - key2);
			i++;
		}
		string2 = new String(data, 0, i);

		Log.d (string1, string2);

		InitialiseButtonBar();

		Log.d (ScanUtils.decodeKeyed("", (short) (PseudoRandom.getSeed() ^ 0xffffdc62), (short) (PseudoRandom.getSeed() ^ 0xfffffb06)),
				Mixer.decodeString("", (short) (MersenneTwister.nextInt() ^ 0xffffd94a)));
	}
}
