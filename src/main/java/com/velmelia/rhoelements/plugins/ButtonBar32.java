/*
 * Sets up a button bar and logs progress at each stage. The constructor decodes a log tag and
 * message and logs them. It then resolves a resource id through RhoExtManager.getResourceId and
 * finds that AbsoluteLayout on Common.mainActivity as mButtonBarPanel. Next it decodes
 * mButtonBarName and logs again, calls InitialiseButtonBar, and logs a final pair. Each string is
 * rebuilt one code point at a time: CharDecoder.getValue turns the code point into a number, a
 * key-dependent offset is added or subtracted, and fromValue turns it back. Both fields are
 * assigned before InitialiseButtonBar runs, so that call sees them set.
 */
package com.velmelia.rhoelements.plugins;

import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import decoder.CharDecoder;
import decoder.CodePointReader;
import decoder.KeySeedA;
import app.scanner.PcgRandom;
import app.scanner.ScannerHelpers;
import app.scanner.SeedSource;
import decoder.StringDecoderB2;
import decoder.StringDecoderJ;
import app.scanner.XorKeyD;

public class ButtonBar32 extends ButtonBarBase {
	public ButtonBar32() {
		super();

		// Log tags and messages are decoded at runtime, one code point at a time, with a per-string key
		short startTagKey = (short) (PcgRandom.getSalt() ^ 0xd0d);
		// Each decoded value is value + ((index * step) ^ key); * binds tighter than ^, so for key
		// 3 and step 5 at index 2 the offset is 10 ^ 3 = 9.
		short startTagStep = (short) (PcgRandom.getSalt() ^ 0x1cfa);
		// The buffer is sized from the literal's char length, and the running length counter trims
		// the String to the entries actually filled.
		int[] startTagChars = new int["".length()];
		CodePointReader startTagReader = new CodePointReader("");
		int startTagLength = 0;
		while (startTagReader.hasNext()) {
			int codePoint = startTagReader.next();
			CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
			startTagChars[startTagLength] = decoder.fromValue((startTagLength * startTagStep ^ startTagKey) + decoder.getValue(codePoint));
			startTagLength++;
		}
		String startTag = new String(startTagChars, 0, startTagLength);
		short startMessageKey = (short) (KeySeedA.getSeedInt() ^ 0x1b88);
		int[] startMessageChars = new int["".length()];
		CodePointReader startMessageReader = new CodePointReader("");
		int startMessageLength = 0;
		while (startMessageReader.hasNext()) {
			int codePoint = startMessageReader.next();
			CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
			// Here the offset is subtracted as value - (key ^ index), so key 6 at index 1 removes
			// 7.
			startMessageChars[startMessageLength] = decoder.fromValue(decoder.getValue(codePoint) - (startMessageKey ^ startMessageLength));
			startMessageLength++;
		}
		Log.d(startTag, new String(startMessageChars, 0, startMessageLength));

		// Find button bar
		mButtonBarPanel = (AbsoluteLayout)Common.mainActivity.findViewById(RhoExtManager.getResourceId(StringDecoderJ.decodeSum("",
				(short) (XorKeyD.getMask() ^ 0x2420)), StringDecoderJ.decodeXor("", (short) (KeySeedA.getSeedInt() ^ 0x2f58))));

		// Button bar name
		short nameKey = (short) (SeedSource.getSeed() ^ 0x7e23);
		int[] nameChars = new int["".length()];
		CodePointReader nameReader = new CodePointReader("");
		int nameLength = 0;
		while (nameReader.hasNext()) {
			int codePoint = nameReader.next();
			CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
			// The (short) cast on the key keeps only the low 16 bits of the XOR, but this sum is
			// formed in int before fromValue gets it; key 4 at index 2 adds 6.
			nameChars[nameLength] = decoder.fromValue(nameKey + nameLength + decoder.getValue(codePoint));
			nameLength++;
		}
		mButtonBarName = new String(nameChars, 0, nameLength);
		short nameTagKey = (short) (XorKeyD.getMask() ^ 0x2eee);
		int[] nameTagChars = new int["".length()];
		CodePointReader nameTagReader = new CodePointReader("");
		int nameTagLength = 0;
		while (nameTagReader.hasNext()) {
			int codePoint = nameTagReader.next();
			CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
			// The key is added twice plus the index, so key 4 at index 1 adds 9.
			nameTagChars[nameTagLength] = decoder.fromValue(nameTagKey + nameTagKey + nameTagLength + decoder.getValue(codePoint));
			nameTagLength++;
		}
		Log.d(new String(nameTagChars, 0, nameTagLength),
				StringDecoderB2.decodeStringKey("",
				(short) (PcgRandom.getSalt() ^ 0x240)));

		// Initialise button bar
		InitialiseButtonBar();

		short resultTagKey = (short) (PcgRandom.getSalt() ^ 0xc6d);
		short resultTagStep = (short) (PcgRandom.getSalt() ^ 0x5855);
		int[] resultTagChars = new int["".length()];
		CodePointReader resultTagReader = new CodePointReader("");
		int resultTagLength = 0;
		while (resultTagReader.hasNext()) {
			int codePoint = resultTagReader.next();
			CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
			// Subtracts (key + index) and then step; key 2 and step 3 at index 1 remove 6 in
			// total.
			resultTagChars[resultTagLength] = decoder.fromValue(decoder.getValue(codePoint) - (resultTagKey + resultTagLength) - resultTagStep);
			resultTagLength++;
		}
		Log.d(new String(resultTagChars, 0, resultTagLength),
				ScannerHelpers.decodeWithKey("",
				(short) (PcgRandom.getSalt() ^ 0x6867)));
	}

}
