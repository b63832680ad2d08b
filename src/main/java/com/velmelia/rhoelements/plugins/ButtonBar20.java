/*
 * Sets up a button bar from strings that are computed at run time, in the same steps as its
 * sibling classes with different keys and helpers. It logs a computed tag and message, then finds
 * the panel view in the main activity from two computed strings. Next it sets the bar name through
 * a helper and logs again, then calls InitialiseButtonBar and writes a last log line. Some loops
 * add their shift and others subtract it. Each key is a seed call XORed with a constant and cut to
 * 16 bits.
 */
package com.velmelia.rhoelements.plugins;

import android.app.Activity;
import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.FieldKeyProvider;
import app.scanner.KeyTable;
import app.scanner.MersenneTwister;
import app.scanner.Mixer;
import app.scanner.PseudoRandom;
import app.scanner.RandomSource2;
import app.scanner.ScannerHelpers;
import app.scanner.ScanUtils;
import app.scanner.XorKeyD;

public class ButtonBar20  extends ButtonBarBase {
	public ButtonBar20(){
		super();

		short key = (short)(XorKeyD.getSeedInt() ^ 0x1305);
		// Decode the text code point by code point with a position-dependent key
		int byteArray[] = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int i = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			// Adds three times the key plus the index; key 2 at index 3 raises the value by 9. The
			// array length and code-point validity rules of the other loops hold here too.
			byteArray[i] = kind.charOf(key + key + key + i + kind.codeOf(ch));
			i++;
		}
		String sPlaceInCode = new String(byteArray, 0, i);

		key = (short)(MersenneTwister.nextInt() ^ 0xffffc247);
		byteArray = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			int code = kind.codeOf(ch);
			short[] keys = KeyTable.keys;
			// Parsed as keys[i % keys.length] ^ (key + i), so the index changes the XOR operand
			// instead of being added after it. With key 4 at i 1, the table entry is XORed with 5.
			byteArray[i] = kind.charOf(code - (keys[i % keys.length] ^ key + i));
			i++;
		}
		Log.d(sPlaceInCode, new String(byteArray, 0, i));

		Activity mainActivity = Common.mainActivity;
		key = (short)(XorKeyD.getSeedInt() ^ 0x151);
		byteArray = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			byteArray[i] = kind.charOf(key + i + kind.codeOf(ch));
			i++;
		}
		sPlaceInCode = new String(byteArray, 0, i);

		key = (short)(FieldKeyProvider.getSeedInt() ^ 0x746c);
		byteArray = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			// Shift of twice the key plus the index; key 3 at index 2 adds 8.
			byteArray[i] = kind.charOf(key + key + i + kind.codeOf(ch));
			i++;
		}
		// The cast to AbsoluteLayout throws ClassCastException if the found view is another type.
		mButtonBarPanel = (AbsoluteLayout) mainActivity.findViewById(RhoExtManager.getResourceId(sPlaceInCode,
				new String(byteArray, 0, i)));

		mButtonBarName = Mixer.unshuffle("", (short)(PseudoRandom.getSeed() ^ 0xffff8231));

		sPlaceInCode = ScanUtils.decodeShifted("", (short)(RandomSource2.getSeedValue() ^ 0x1c3f), (short)(RandomSource2.getSeedValue() ^ 0x327c));
		key = (short)(MersenneTwister.nextInt() ^ 0xffffa2af);
		byteArray = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			byteArray[i] = kind.charOf(kind.codeOf(ch) - (key + i));
			i++;
		}
		Log.d(sPlaceInCode, new String(byteArray, 0, i));

		// Runs after the panel and name fields are set.
		InitialiseButtonBar();
		// Java evaluates the arguments left to right, so the four RandomSource2 calls happen in
		// the order written. Reordering them would change the keys if that call returns different
		// values on each call.
		Log.d(ScannerHelpers.decodeAddDifference("", (short)(RandomSource2.getSeedValue() ^ 0x4987), (short)(RandomSource2.getSeedValue() ^ 0x4ae)),
				ScanUtils.decodeKeyed("", (short)(RandomSource2.getSeedValue() ^ 0x5032), (short)(RandomSource2.getSeedValue() ^ 0x90b)));
	}
}
