/*
 * Sets up a button bar from strings computed at run time. It first logs a pair of helper results.
 * It then builds the two resource strings with position-shifted loops, finds the panel view in the
 * main activity and sets the name from a helper. It logs once more before calling
 * InitialiseButtonBar, then writes a final log line. Keys come from several seed sources, each
 * XORed with a constant and cut to 16 bits.
 */
package com.velmelia.rhoelements.plugins;

import android.app.Activity;
import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import app.scanner.ApkIntegrityChecker;
import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.CryptoUtil;
import app.scanner.MersenneTwister;
import app.scanner.PseudoRandom;
import app.scanner.RandomSource2;
import app.scanner.ScannerHelpers;
import app.scanner.ScanUtils;
import app.scanner.ScrambledRandom;
import app.scanner.XorShiftRandom;

public class ButtonBar22  extends ButtonBarBase {
	public ButtonBar22(){
		super();

		// The tag argument is evaluated before the message, so the MersenneTwister call precedes
		// both ScrambledRandom calls.
		Log.d(CryptoUtil.decodeXorStringB("", (short)(MersenneTwister.nextInt() ^ 0xffff9b6c)),
				ScannerHelpers.decodeIndexXor("", (short)(ScrambledRandom.getSeedInt() ^ 0x7486), (short)(ScrambledRandom.getSeedInt() ^ 0x9bf)));

		Activity mainActivity = Common.mainActivity;
		short key = (short)(XorShiftRandom.getSeedInt() ^ 0x1b76);
		// Decode the text code point by code point with a position-dependent key
		int byteArray[] = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int i = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			// Subtracts key XOR index; key 6 at index 3 gives 5.
			byteArray[i] = kind.charOf(kind.codeOf(ch) - (key ^ i));
			i++;
		}
		String sPlaceInCode = new String(byteArray, 0, i);

		key = (short)(PseudoRandom.getSeed() ^ 0xffffbeed);
		byteArray = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			// Three times the key plus the index is added; key 1 at index 4 adds 7.
			byteArray[i] = kind.charOf(key + key + key + i + kind.codeOf(ch));
			i++;
		}
		// The first loop's result and this loop's result go to getResourceId together. The view
		// found must be an AbsoluteLayout or the cast throws.
		mButtonBarPanel = (AbsoluteLayout) mainActivity.findViewById(RhoExtManager.getResourceId(sPlaceInCode,
				new String(byteArray, 0, i)));

		mButtonBarName = ApkIntegrityChecker.decodeRotated("", (short)(ScrambledRandom.getSeedInt() ^ 0x589b));

		sPlaceInCode = CryptoUtil.decodeXorStringA("", (short)(MersenneTwister.nextInt() ^ 0xfffff9f2));
		key = (short)(ScrambledRandom.getSeedInt() ^ 0x7be0);
		byteArray = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			// Twice the key plus the index; key 2 at index 1 adds 5.
			byteArray[i] = kind.charOf(key + key + i + kind.codeOf(ch));
			i++;
		}
		Log.d(sPlaceInCode, new String(byteArray, 0, i));

		// Runs after both fields are assigned.
		InitialiseButtonBar();

		key = (short)(RandomSource2.getSeedValue() ^ 0x7d27);
		byteArray = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			// Subtracts twice the key plus the index; key 2 at index 1 lowers the value by 5.
			byteArray[i] = kind.charOf(kind.codeOf(ch) - (key + key + i));
			i++;
		}
		Log.d(new String(byteArray, 0, i),
				ScanUtils.decodeShifted("", (short)(RandomSource2.getSeedValue() ^ 0x6476), (short)(RandomSource2.getSeedValue() ^ 0x23b4)));
	}
}
