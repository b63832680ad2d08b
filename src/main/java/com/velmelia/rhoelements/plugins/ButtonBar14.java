/*
 * Creates a button bar bound to a layout in the main activity, logging before and after
 * InitialiseButtonBar. Tags and messages are built at run time, either by inline loops that shift
 * each code point by a seed-derived key and its position, or by helper calls. The panel's resource
 * type and name come from helper calls nested directly in the lookup. Common.mainActivity must be
 * set before construction, and the panel and name fields are filled before InitialiseButtonBar is
 * called.
 */
package com.velmelia.rhoelements.plugins;

import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import app.scanner.ApkIntegrityChecker;
import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.CryptoUtil;
import app.scanner.Mixer;
import app.scanner.PseudoRandom;
import app.scanner.RandomSource2;
import app.scanner.ScanUtils;
import app.scanner.ScannerHelpers;
import app.scanner.ScrambledRandom;
import app.scanner.SeedSource;
import app.scanner.XorKeyD;

public class ButtonBar14 extends ButtonBarBase {

	public ButtonBar14(){
		// Strings are decoded in place, one code point at a time.
		short startTagKey = (short) (RandomSource2.getSeedValue() ^ 0x4ffa);
		int[] startTagChars = new int["".length()];
		CharCursor startTagCursor = new CharCursor("");
		int startTagLength = 0;
		while (startTagCursor.hasNext()) {
			int codePoint = startTagCursor.next();
			CharKind kind = CharKind.of(codePoint);
			// Key XOR index is subtracted, so the shift does not grow steadily: with key 6,
			// positions 0, 1 and 2 move down by 6, 7 and 4.
			startTagChars[startTagLength] = kind.fromValue(kind.toValue(codePoint) - (startTagKey ^ startTagLength));
			startTagLength++;
		}
		String startTag = new String(startTagChars, 0, startTagLength);
		short startMessageKey = (short) (PseudoRandom.getSeed() ^ 0xffffd47e);
		int[] startMessageChars = new int["".length()];
		CharCursor startMessageCursor = new CharCursor("");
		int startMessageLength = 0;
		while (startMessageCursor.hasNext()) {
			int codePoint = startMessageCursor.next();
			CharKind kind = CharKind.of(codePoint);
			// Three times the key plus the index is added: with key 2, position 1 gains 7.
			startMessageChars[startMessageLength] = kind.fromValue(startMessageKey + startMessageKey + startMessageKey + startMessageLength + kind.toValue(codePoint));
			startMessageLength++;
		}
		Log.d(startTag, new String(startMessageChars, 0, startMessageLength));
		
		// Resource type and name are built inline as arguments; a missing id leaves the field
		// null, while a view of another class throws ClassCastException.
		this.mButtonBarPanel =
				((AbsoluteLayout)Common.mainActivity.findViewById(
						RhoExtManager.getResourceId(
								ApkIntegrityChecker.decodeShuffle("",
										(short)(ScrambledRandom.getSeedInt() ^ 0x6639)),
								CryptoUtil.decodeXorCipher("",
										(short)(RandomSource2.getSeedValue() ^ 0x7f13))
						)));
		short barNameKey = (short) (XorKeyD.getKey() ^ 0x1968);
		int[] barNameChars = new int["".length()];
		CharCursor barNameCursor = new CharCursor("");
		int barNameLength = 0;
		while (barNameCursor.hasNext()) {
			int codePoint = barNameCursor.next();
			CharKind kind = CharKind.of(codePoint);
			// Twice the key plus the index is added, so the shift rises by one per character.
			barNameChars[barNameLength] = kind.fromValue(barNameKey + barNameKey + barNameLength + kind.toValue(codePoint));
			barNameLength++;
		}
		this.mButtonBarName = new String(barNameChars, 0, barNameLength);
		
		// Three reads of SeedSource.getSeedInt supply the tag key and both message keys.
		Log.d(
				Mixer.decodeStatic("",
						(short)(SeedSource.getSeedInt() ^ 0x26)),
				ScanUtils.decodeShiftedAdditionAlphabet("",
						(short)(SeedSource.getSeedInt() ^ 0x4a37), (short)(SeedSource.getSeedInt() ^ 0x558d))
				);
		// Runs after both fields are set, so they hold their values when this runs.
		this.InitialiseButtonBar();
		String doneTag = ScannerHelpers.decodeShift("",
				(short)(ScrambledRandom.getSeedInt() ^ 0x35f5));
		short doneMessageKey = (short) (XorKeyD.getKey() ^ 0x1c4f);
		short doneMessageOffset = (short) (XorKeyD.getKey() ^ 0x1d53);
		int[] doneMessageChars = new int["".length()];
		CharCursor doneMessageCursor = new CharCursor("");
		int doneMessageLength = 0;
		while (doneMessageCursor.hasNext()) {
			int codePoint = doneMessageCursor.next();
			CharKind kind = CharKind.of(codePoint);
			// Key plus index is added and the offset subtracted: with key 5 and offset 2, position
			// 1 gains 4.
			doneMessageChars[doneMessageLength] = kind.fromValue(doneMessageKey + doneMessageLength + kind.toValue(codePoint) - doneMessageOffset);
			doneMessageLength++;
		}
		Log.d(doneTag, new String(doneMessageChars, 0, doneMessageLength));
	}
	
}
