/*
 * Sets up a button bar from strings that are computed at run time. The constructor builds a log
 * tag and message and writes them to the log. It then finds the bar's panel view in the main
 * activity and sets the bar's name, calls InitialiseButtonBar, and logs once more. Each string
 * comes from a helper call, or from a loop that shifts every code point by a key that depends on
 * its position. Each 16-bit key is a seed call XORed with a constant, so the strings depend on
 * what those seed helpers return.
 */
package com.velmelia.rhoelements.plugins;

import android.app.Activity;
import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.KeyTable;
import app.scanner.MersenneTwister;
import app.scanner.Mixer;
import app.scanner.PseudoRandom;
import app.scanner.RandomSource2;
import app.scanner.ScannerHelpers;
import app.scanner.ScanUtils;
import app.scanner.ScrambledRandom;
import app.scanner.XorKeyD;

public class ButtonBar2 extends ButtonBarBase {
	public ButtonBar2(){
		super();

		String sPlaceInCode = ScanUtils.decodeShifted("", (short)(MersenneTwister.nextInt() ^ 0xffffd906), (short)(MersenneTwister.nextInt() ^ 0xffffd553));
		// The cast keeps only the low 16 bits of the XOR. In the loop the short widens back to
		// int, so a key with its top bit set acts as a negative shift.
		short key = (short)(PseudoRandom.getSeed() ^ 0xffffb478);
		// Decode the text code point by code point with a position-dependent key
		int byteArray[] = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int i = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			// Each value is lowered by the key plus its index; with key 5, index 2 is lowered by
			// 7. If a result is not a valid code point, new String(int[], int, int) throws
			// IllegalArgumentException.
			byteArray[i] = kind.charOf(kind.codeOf(ch) - (key + i));
			i++;
		}
		Log.d(sPlaceInCode, new String(byteArray, 0, i));

		Activity mainActivity = Common.mainActivity;
		sPlaceInCode = ScannerHelpers.decodeAddDifference("", (short)(ScrambledRandom.getSeedInt() ^ 0x783d), (short)(ScrambledRandom.getSeedInt() ^ 0x7acd));
		key = (short)(XorKeyD.getSeedInt() ^ 0x67bc);
		short step = (short)(XorKeyD.getSeedInt() ^ 0x28e4);
		byteArray = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			int code = kind.codeOf(ch);
			short[] keys = KeyTable.keys;
			// Precedence groups this as keys[i % keys.length] ^ (i * step + key). With step 3, key
			// 10 and i 2, the table entry is XORed with 16 before it is subtracted. The modulo
			// reuses the table from its start for texts longer than it.
			byteArray[i] = kind.charOf(code - (keys[i % keys.length] ^ i * step + key));
			i++;
		}
		// The two computed strings are passed together to RhoExtManager.getResourceId. The view
		// found is cast to AbsoluteLayout, so a view of another type throws ClassCastException.
		mButtonBarPanel = (AbsoluteLayout) mainActivity.findViewById(RhoExtManager.getResourceId(sPlaceInCode,
				new String(byteArray, 0, i)));

		mButtonBarName = Mixer.unmix("", (short)(MersenneTwister.nextInt() ^ 0xfffff1c9));

		sPlaceInCode = Mixer.unmixPair("", (short)(ScrambledRandom.getSeedInt() ^ 0x4e9), (short)(ScrambledRandom.getSeedInt() ^ 0x7cf0));
		key = (short)(ScrambledRandom.getSeedInt() ^ 0x6ca2);
		short offset = (short)(ScrambledRandom.getSeedInt() ^ 0x5671);
		byteArray = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			byteArray[i] = kind.charOf(kind.codeOf(ch) - (key + i) + offset);
			i++;
		}
		Log.d(sPlaceInCode, new String(byteArray, 0, i));

		// Called only after mButtonBarPanel and mButtonBarName have been assigned above.
		InitialiseButtonBar();

		key = (short)(MersenneTwister.nextInt() ^ 0xffff8cda);
		byteArray = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			// The shift is three times the key plus the index; key 4 at index 1 lowers the value
			// by 13.
			byteArray[i] = kind.charOf(kind.codeOf(ch) - (key + key + key + i));
			i++;
		}
		String sCompleteMessage = new String(byteArray, 0, i);

		key = (short)(RandomSource2.getSeedValue() ^ 0x433f);
		offset = (short)(RandomSource2.getSeedValue() ^ 0x7878);
		byteArray = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			byteArray[i] = kind.charOf(key + i + kind.codeOf(ch) + offset);
			i++;
		}
		Log.d(sCompleteMessage, new String(byteArray, 0, i));
	}

}
