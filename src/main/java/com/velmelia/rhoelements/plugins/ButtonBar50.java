package com.velmelia.rhoelements.plugins;

import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import app.scanner.ApkIntegrityChecker;
import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.CryptoUtil;
import decoder.KeyTable;
import app.scanner.MersenneTwister;
import app.scanner.Mixer;
import app.scanner.PseudoRandom;
import app.scanner.ScanUtils;
import app.scanner.ScrambledRandom;
import app.scanner.SeedSource;
import app.scanner.XorKeyD;
import app.scanner.XorShiftRandom;

/**
 * Follows the same sequence: a debug log, the panel lookup, the bar name, a log,
 * InitialiseButtonBar, then a final log. Unlike its siblings, it takes the panel's resource
 * arguments from Mixer.decodeStringTwoKeys and ScanUtils.decodeOffset, evaluated inline as call
 * arguments. The bar name comes from ApkIntegrityChecker.decodeCipher. Each log pairs a
 * helper-decoded tag with a message built by an inline loop, some of whose shifts mix in entries
 * from KeyTable.keys.
 */
public class ButtonBar50 extends ButtonBarBase
{
	public ButtonBar50()
	{
		String string1 = ScanUtils.decodeKeyed("", (short) (ScrambledRandom.getSeedInt() ^ 0x574f), (short) (ScrambledRandom.getSeedInt() ^ 0x4f1d));

		// Each loop below decodes an obfuscated string one code point at a time.
		short key = (short) (XorShiftRandom.getSeedInt() ^ 0x7b2);
		int[] data = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int i = 0;
		while (cursor.hasNext())
		{
			int codePoint = cursor.next();
			CharKind kind = CharKind.kindOf(codePoint);
			int offset = kind.decode(codePoint);
			short[] keys = KeyTable.keys;
			// Precedence makes this keys[i % keys.length] ^ (key + key + i), with that result then
			// added to offset; KeyTable.keys must be non-empty for the modulo.
			data[i] = kind.encode((keys[i % keys.length] ^ key + key + i) + offset);
			i++;
		}
		String string2 = new String(data, 0, i);

		Log.d (string1, string2);

		// Java evaluates arguments left to right, so the Mixer decode runs before the ScanUtils
		// one; Common.mainActivity is used without a null check and must be set.
		mButtonBarPanel = ((AbsoluteLayout)Common.mainActivity.findViewById(RhoExtManager.getResourceId(
				Mixer.decodeStringTwoKeys("", (short) (SeedSource.getSeedInt() ^ 0x6665), (short) (SeedSource.getSeedInt() ^ 0x414a)),
				ScanUtils.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0xffffba36), (short) (MersenneTwister.nextInt() ^ 0xffff8742)))));

		mButtonBarName = ApkIntegrityChecker.decodeCipher("", (short) (PseudoRandom.getSeed() ^ 0xffffe997));

		string1 = CryptoUtil.decodeXorStringC("", (short) (MersenneTwister.nextInt() ^ 0xffffc10f), (short) (MersenneTwister.nextInt() ^ 0xffff91fa));
		short key1 = (short) (XorShiftRandom.getSeedInt() ^ 0x3fe);
		short key2 = (short) (XorShiftRandom.getSeedInt() ^ 0xd92);
		data = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext())
		{
			int codePoint = cursor.next();
			CharKind kind = CharKind.kindOf(codePoint);
			int offset = kind.decode(codePoint);
			short[] keys = KeyTable.keys;
			// Multiplication binds first, then addition, then XOR, giving keys[...] ^ (key1 + key1
			// + i * key2); with key1 1, key2 2, i 3 and table entry 0 the shift is 1 + 1 + 6 = 8.
			data[i] = kind.encode((keys[i % keys.length] ^ key1 + key1 + i * key2) + offset);
			i++;
		}
		string2 = new String(data, 0, i);

		Log.d (string1, string2);

		// Called after the panel and name are set and before the last log.
		InitialiseButtonBar();

		string1 = CryptoUtil.decodeXorStringB("", (short) (XorKeyD.getKey() ^ 0x4474));
		key1 = (short) (PseudoRandom.getSeed() ^ 0xffffc435);
		key2 = (short) (PseudoRandom.getSeed() ^ 0xffff82b6);
		data = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext())
		{
			int codePoint = cursor.next();
			CharKind kind = CharKind.kindOf(codePoint);
			int offset = kind.decode(codePoint);
			// At position 0 the product i * key2 is 0, so the first offset is shifted by exactly
			// key1; later positions XOR key1 with growing multiples of key2.
			data[i] = kind.encode((i * key2 ^ key1) + offset);
			i++;
		}
		string2 = new String(data, 0, i);

		Log.d (string1, string2);
	}
}
