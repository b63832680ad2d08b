package com.velmelia.rhoelements.plugins;

import android.app.Activity;
import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import app.scanner.ApkIntegrityChecker;
import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.MersenneTwister;
import app.scanner.PcgRandom;
import app.scanner.PseudoRandom;
import app.scanner.ScanUtils;
import app.scanner.ScannerHelpers;
import app.scanner.ScrambledRandom;
import app.scanner.SeedSource;
import app.scanner.XorKeyD;
import app.scanner.XorShiftRandom;

/**
 * Like the other bars, it looks up the panel view and sets the bar name, with debug logs at the
 * start and after InitialiseButtonBar. The opening log's tag and message come from two
 * ApkIntegrityChecker decode calls. The panel's resource arguments and the bar name are built by
 * inline loops that shift code points by keys from PcgRandom and PseudoRandom. A final log pair
 * comes from the ScannerHelpers and ScanUtils helpers.
 */
public class ButtonBar5 extends ButtonBarBase
{
	public ButtonBar5()
	{
		Log.d (ApkIntegrityChecker.decipher("", (short) (SeedSource.getSeedInt() ^ 0x1969)),
				ApkIntegrityChecker.unscramble("", (short) (MersenneTwister.nextInt() ^ 0xffff9c2d)));

		// findViewById is called on this activity with no null check, so Common.mainActivity must
		// be set before the constructor runs.
		Activity a = Common.mainActivity;

		// Each loop below decodes an obfuscated string one code point at a time.
		short key = (short) (PcgRandom.getSalt() ^ 0x5225);
		int[] data = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int i = 0;
		while (cursor.hasNext())
		{
			int codePoint = cursor.next();
			CharKind kind = CharKind.kindOf(codePoint);
			int offset = kind.decode(codePoint);
			// Each offset moves up by key plus its index: with key 7 and offset 20, position 0
			// gives 27 and position 1 gives 28.
			data[i] = kind.encode(key + i + offset);
			i++;
		}
		String s1 = new String(data, 0, i);

		key = (short) (PseudoRandom.getSeed() ^ 0xfffffbd6);
		data = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext())
		{
			int codePoint = cursor.next();
			CharKind kind = CharKind.kindOf(codePoint);
			int offset = kind.decode(codePoint);
			data[i] = kind.encode(key + key + i + offset);
			i++;
		}
		String s2 = new String(data, 0, i);

		// s1 and s2 are the two arguments to RhoExtManager.getResourceId; the found view is cast
		// to AbsoluteLayout and throws ClassCastException if it is another view type.
		mButtonBarPanel = ((AbsoluteLayout)a.findViewById(RhoExtManager.getResourceId(s1, s2)));

		key = (short) (PseudoRandom.getSeed() ^ 0xffffa040);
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
		// Unlike the log strings, the bar name is assigned straight from this loop's output.
		mButtonBarName = new String(data, 0, i);

		short key1 = (short) (PcgRandom.getSalt() ^ 0x7e5);
		short key2 = (short) (PcgRandom.getSalt() ^ 0x1ddd);
		data = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext())
		{
			int codePoint = cursor.next();
			CharKind kind = CharKind.kindOf(codePoint);
			int offset = kind.decode(codePoint);
			// The shift is key1 + i + key2 subtracted together: with key1 2, key2 3, i 1 and
			// offset 10 the result is 10 - 3 - 3 = 4.
			data[i] = kind.encode(offset - (key1 + i) - key2);
			i++;
		}
		Log.d (new String(data, 0, i),
				ScannerHelpers.decodeSubtract("", (short) (XorShiftRandom.getSeedInt() ^ 0x34a4)));

		// Runs only after both fields above are assigned; one more log pair follows it.
		InitialiseButtonBar();

		Log.d (ScannerHelpers.decodeTwoKeys("", (short) (XorKeyD.getKey() ^ 0x3d4b), (short) (XorKeyD.getKey() ^ 0x3062)),
				ScanUtils.decodeKeyed("", (short) (ScrambledRandom.getSeedInt() ^ 0x4c73), (short) (ScrambledRandom.getSeedInt() ^ 0x1953)));
	}
}
