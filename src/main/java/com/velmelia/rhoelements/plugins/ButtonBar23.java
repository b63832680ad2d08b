/*
 * Sets up a button bar from strings computed at run time. It first logs a pair of helper results.
 * It then looks up the panel with two helper-built resource strings in one expression and sets the
 * name from another helper. Next it logs a loop-built pair and calls InitialiseButtonBar. It ends
 * with a log whose tag comes from a helper and whose message comes from a keyed loop. Each key is
 * a 16-bit cut of a seed or salt call XORed with a constant.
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
import app.scanner.KeyC;
import app.scanner.KeyTable;
import app.scanner.MersenneTwister;
import app.scanner.RandomSource2;
import app.scanner.ScanUtils;
import app.scanner.ScrambledRandom;
import app.scanner.XorKeyD;

public class ButtonBar23  extends ButtonBarBase {
	public ButtonBar23(){
		super();

		Log.d(ScanUtils.decodeOffset("", (short)(MersenneTwister.nextInt() ^ 0xffffa9e2), (short)(MersenneTwister.nextInt() ^ 0xffffdc97)),
				ApkIntegrityChecker.decodeCipher("", (short)(ScrambledRandom.getSeedInt() ^ 0x7e88)));

		// Four ScrambledRandom calls run left to right across the two arguments. The result is
		// cast to AbsoluteLayout, which throws if the view is another type.
		mButtonBarPanel = (AbsoluteLayout) Common.mainActivity.findViewById(RhoExtManager.getResourceId(CryptoUtil.decodeXorStringC("",
				(short)(ScrambledRandom.getSeedInt() ^ 0x22fb), (short)(ScrambledRandom.getSeedInt() ^ 0x4842)),
				ApkIntegrityChecker.decodeMixed("", (short)(ScrambledRandom.getSeedInt() ^ 0x1857), (short)(ScrambledRandom.getSeedInt() ^ 0x6a40))));
		mButtonBarName = CryptoUtil.decodeXorStringB("", (short)(RandomSource2.getSeedValue() ^ 0x3b49));

		short key = (short)(XorKeyD.getSeedInt() ^ 0xd60);
		short step = (short)(XorKeyD.getSeedInt() ^ 0x2218);
		// Decode the text code point by code point with a position-dependent key
		int byteArray[] = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int i = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			// Adds (i * step) ^ key; with step 2, key 5 and i 3, 6 ^ 5 = 3 is added.
			byteArray[i] = kind.charOf((i * step ^ key) + kind.codeOf(ch));
			i++;
		}
		String sPlaceInCode = new String(byteArray, 0, i);

		// This key comes from a salt call rather than a seed call.
		key = (short)(KeyC.getSalt() ^ 0x4022);
		byteArray = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			byteArray[i] = kind.charOf(kind.codeOf(ch) - (key ^ i));
			i++;
		}
		Log.d(sPlaceInCode, new String(byteArray, 0, i));

		// Called once the panel and name are set.
		InitialiseButtonBar();

		String sCompleteMessage = ApkIntegrityChecker.decodeStringTable("", (short)(RandomSource2.getSeedValue() ^ 0x2ce6));
		key = (short)(XorKeyD.getSeedInt() ^ 0x4d14);
		byteArray = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			int code = kind.codeOf(ch);
			short[] keys = KeyTable.keys;
			// Parsed as keys[i % keys.length] ^ (key + i). The modulo cycles the table for texts
			// longer than it.
			byteArray[i] = kind.charOf(code - (keys[i % keys.length] ^ key + i));
			i++;
		}
		Log.d(sCompleteMessage, new String(byteArray, 0, i));
	}
}
