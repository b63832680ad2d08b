/*
 * Sets up a button bar from run-time strings: log, panel lookup, name, log, InitialiseButtonBar,
 * final log. The panel lookup is a single expression whose two resource strings come straight from
 * helper calls. The bar name and the remaining log texts come from loops that shift code points by
 * position. Some shifts XOR the index or a multiple of it into the key instead of adding it. Each
 * key is a 16-bit cut of a seed call XORed with a constant.
 */
package com.velmelia.rhoelements.plugins;

import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import app.scanner.ApkIntegrityChecker;
import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.FieldKeyProvider;
import app.scanner.MersenneTwister;
import app.scanner.Mixer;
import app.scanner.PseudoRandom;
import app.scanner.RandomSource2;
import app.scanner.ScanUtils;
import app.scanner.ScrambledRandom;
import app.scanner.XorKeyD;
import app.scanner.XorShiftRandom;

public class ButtonBar21  extends ButtonBarBase {
	public ButtonBar21(){
		super();
		String sPlaceInCode = Mixer.unmix("", (short)(XorShiftRandom.getSeedInt() ^ 0x2399));
		short key = (short)(MersenneTwister.nextInt() ^ 0xffff9ead);
		short step = (short)(MersenneTwister.nextInt() ^ 0xffffb7c7);
		// Decode the text code point by code point with a position-dependent key
		int byteArray[] = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int i = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			// Groups as (i * step) ^ key. With step 3, key 8 and i 2, 6 ^ 8 = 14 is subtracted.
			byteArray[i] = kind.charOf(kind.codeOf(ch) - (i * step ^ key));
			i++;
		}
		Log.d(sPlaceInCode, new String(byteArray, 0, i));

		// The two getResourceId arguments are evaluated left to right, so the FieldKeyProvider
		// calls run before the RandomSource2 call. A view that is not an AbsoluteLayout throws
		// ClassCastException.
		mButtonBarPanel = (AbsoluteLayout) Common.mainActivity.findViewById(RhoExtManager.getResourceId(ScanUtils.decodeOffset("",
				(short)(FieldKeyProvider.getSeedInt() ^ 0x2c8a), (short)(FieldKeyProvider.getSeedInt() ^ 0x617c)),
				ApkIntegrityChecker.decodeCipher("", (short)(RandomSource2.getSeedValue() ^ 0x59ab))));

		key = (short)(XorKeyD.getSeedInt() ^ 0x5cde);
		short offset = (short)(XorKeyD.getSeedInt() ^ 0x6269);
		byteArray = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			// Adds key, index and offset; key 1, offset 2 at index 3 adds 6.
			byteArray[i] = kind.charOf(key + i + kind.codeOf(ch) + offset);
			i++;
		}
		// The name field is set from this loop before InitialiseButtonBar runs.
		mButtonBarName = new String(byteArray, 0, i);

		sPlaceInCode = ApkIntegrityChecker.decodeMixed("", (short)(FieldKeyProvider.getSeedInt() ^ 0x45fa), (short)(FieldKeyProvider.getSeedInt() ^ 0x3a6b));
		key = (short)(MersenneTwister.nextInt() ^ 0xffff9928);
		byteArray = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			// Adds key XOR index. Key 8 at index 1 adds 9, but key 9 at index 1 adds 8, so the
			// shift does not grow steadily with i.
			byteArray[i] = kind.charOf((key ^ i) + kind.codeOf(ch));
			i++;
		}
		Log.d(sPlaceInCode, new String(byteArray, 0, i));

		InitialiseButtonBar();

		key = (short)(ScrambledRandom.getSeedInt() ^ 0x5f28);
		step = (short)(ScrambledRandom.getSeedInt() ^ 0x47f8);
		byteArray = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			// Same (i * step) ^ key grouping as the first loop, but added rather than subtracted.
			byteArray[i] = kind.charOf((i * step ^ key) + kind.codeOf(ch));
			i++;
		}
		String sCompleteMessage = new String(byteArray, 0, i);

		key = (short)(PseudoRandom.getSeed() ^ 0xffffd453);
		byteArray = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			// Subtracts key XOR index; key 6 at index 3 subtracts 5.
			byteArray[i] = kind.charOf(kind.codeOf(ch) - (key ^ i));
			i++;
		}
		Log.d(sCompleteMessage, new String(byteArray, 0, i));
	}

}
