/*
 * Sets up a button bar in a fixed order. It decodes and logs a start tag and message, then finds
 * the AbsoluteLayout panel on Common.mainActivity from a decoded resource type and name. Next it
 * sets mButtonBarName and logs it, calls InitialiseButtonBar, and logs once more. Strings are
 * rebuilt per code point by CharDecoder, using offsets from seed providers XORed with constants
 * and narrowed to short.
 */
package com.velmelia.rhoelements.plugins;

import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import decoder.CharDecoder;
import decoder.CodePointReader;
import decoder.KeySeedA;
import decoder.KeySourceB;
import decoder.KeyTable;
import app.scanner.PcgRandom;
import app.scanner.ScannerHelpers;
import decoder.SeedKeyC;
import app.scanner.SeedSource;
import decoder.StringDecoderB2;
import decoder.StringDecoderD2;
import decoder.StringDecoderJ;

public class ButtonBar33 extends ButtonBarBase {
	/**
	 * With no explicit super() call, Java still runs ButtonBarBase's no-argument constructor
	 * before the first statement here.
	 */
	public ButtonBar33() {
		// Log tags and messages are decoded at runtime, one code point at a time, with a per-string key
		short startTagKey = (short) (SeedKeyC.getSeedValue() ^ 0x164f);
		short startTagStep = (short) (SeedKeyC.getSeedValue() ^ 0x6ac4);
		int[] startTagChars = new int["".length()];
		CodePointReader startTagReader = new CodePointReader("");
		int startTagLength = 0;
		while (startTagReader.hasNext()) {
			int codePoint = startTagReader.next();
			CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
			int value = decoder.getValue(codePoint);
			short[] keys = KeyTable.KEYS;
			// Because + binds tighter than ^, the added offset is keys[index % keys.length] ^
			// (2*key + index*step). The modulo wraps the table, so strings longer than
			// KeyTable.KEYS reuse it from the start. With key 1, step 2, index 3 and table entry
			// 5, the offset is 5 ^ 8 = 13.
			startTagChars[startTagLength] = decoder.fromValue((keys[startTagLength % keys.length] ^ startTagKey + startTagKey + startTagLength * startTagStep) + value);
			startTagLength++;
		}
		String startTag = new String(startTagChars, 0, startTagLength);
		short startMessageKey = (short) (KeySeedA.getSeedInt() ^ 0x7b);
		int[] startMessageChars = new int[""
				.length()];
		CodePointReader startMessageReader = new CodePointReader("");
		int startMessageLength = 0;
		while (startMessageReader.hasNext()) {
			int codePoint = startMessageReader.next();
			CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
			// Adds (key ^ index) to each value; key 6 at index 1 adds 7.
			startMessageChars[startMessageLength] = decoder.fromValue((startMessageKey ^ startMessageLength) + decoder.getValue(codePoint));
			startMessageLength++;
		}
		Log.d(startTag, new String(startMessageChars, 0, startMessageLength));

		// Find button bar
		mButtonBarPanel = (AbsoluteLayout)Common.mainActivity.findViewById(RhoExtManager.getResourceId(ScannerHelpers.decodeIndexXor("",
				(short) (KeySourceB.nextInt() ^ 0xffffbf66), (short) (KeySourceB.nextInt() ^ 0xffffc277)),
				ScannerHelpers.decodeWithShift("", (short) (SeedKeyC.getSeedValue() ^ 0x7a43))));

		// Button bar name
		mButtonBarName = StringDecoderJ.decodeSum("", (short)(PcgRandom.getSalt() ^ 0x55bb));
		// The (short) cast keeps only the low 16 bits of the XOR result, sign-extended when later
		// used in int arithmetic.
		short nameTagKey = (short) (KeySourceB.nextInt() ^ 0xffffd3ec);
		int[] nameTagChars = new int["".length()];
		CodePointReader nameTagReader = new CodePointReader("");
		int nameTagLength = 0;
		while (nameTagReader.hasNext()) {
			int codePoint = nameTagReader.next();
			CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
			int value = decoder.getValue(codePoint);
			short[] keys = KeyTable.KEYS;
			// Subtracts keys[index % keys.length] ^ (key + index); with key 2, index 1 and table
			// entry 4 that is 4 ^ 3 = 7.
			nameTagChars[nameTagLength] = decoder.fromValue(value - (keys[nameTagLength % keys.length] ^ nameTagKey + nameTagLength));
			nameTagLength++;
		}
		Log.d(new String(nameTagChars, 0, nameTagLength),
				StringDecoderD2.decodeXorStringA("",
				(short) (SeedSource.getSeed() ^ 0x1566)));

		// Initialise button bar
		InitialiseButtonBar();

		// This log runs only after InitialiseButtonBar returns, so it is skipped if that call
		// throws.
		Log.d(StringDecoderB2.decodeStringSum("", (short) (KeySourceB.nextInt() ^ 0xffffb1fa)),
				StringDecoderB2.decodeStringKey("",
				(short) (SeedSource.getSeed() ^ 0x6d04)));
	}

}
