/*
 * Sets up a button bar in four steps. It decodes and logs a start message, then decodes a resource
 * type and name, gets their id from RhoExtManager.getResourceId, and finds that AbsoluteLayout on
 * Common.mainActivity. Next it decodes mButtonBarName with its log line, and finally it runs
 * InitialiseButtonBar followed by a closing log. Each string is rebuilt per code point through
 * CharDecoder: getValue gives a number, a key-dependent offset shifts it, and fromValue turns it
 * back into a code point. Both fields are set before InitialiseButtonBar runs.
 */
package com.velmelia.rhoelements.plugins;

import android.app.Activity;
import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import decoder.BundleKeyProvider;
import decoder.CharDecoder;
import decoder.CodePointReader;
import decoder.KeyProviderB;
import decoder.KeySeedA;
import decoder.KeySourceB;
import decoder.KeyTable;
import decoder.SeedKeyC;
import decoder.StringDecoderB2;
import decoder.StringDecoderD2;

public class ButtonBar35 extends ButtonBarBase {
	/**
	 * Without an explicit super(), Java still calls ButtonBarBase's no-argument constructor before
	 * this body.
	 */
	public ButtonBar35() {
		// Log tags, messages and resource names are decoded at runtime, one code point at a time, with a per-string key
		String startTag = StringDecoderD2.decodeXorStringA("", (short) (KeySourceB.nextInt() ^ 0xffffa7d8));
		short startMessageKey = (short) (SeedKeyC.getSeedValue() ^ 0x64de);
		int[] startMessageChars = new int["".length()];
		CodePointReader startMessageReader = new CodePointReader("");
		int startMessageLength = 0;
		while (startMessageReader.hasNext()) {
			int codePoint = startMessageReader.next();
			CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
			// Adds twice the key plus the index; key 3 at index 2 adds 8.
			startMessageChars[startMessageLength] = decoder.fromValue(startMessageKey + startMessageKey + startMessageLength + decoder.getValue(codePoint));
			startMessageLength++;
		}
		Log.d(startTag, new String(startMessageChars, 0, startMessageLength));

		// Find button bar
		Activity mainActivity = Common.mainActivity;
		short resourceTypeKey = (short) (SeedKeyC.getSeedValue() ^ 0x73ca);
		int[] resourceTypeChars = new int["".length()];
		CodePointReader resourceTypeReader = new CodePointReader("");
		int resourceTypeLength = 0;
		while (resourceTypeReader.hasNext()) {
			int codePoint = resourceTypeReader.next();
			CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
			// Subtracts 2*key + index; key 3 at index 1 removes 7.
			resourceTypeChars[resourceTypeLength] = decoder.fromValue(decoder.getValue(codePoint) - (resourceTypeKey + resourceTypeKey + resourceTypeLength));
			resourceTypeLength++;
		}
		String resourceType = new String(resourceTypeChars, 0, resourceTypeLength);
		short resourceNameKey = (short) (KeySeedA.getSeedInt() ^ 0x72e5);
		short resourceNameStep = (short) (KeySeedA.getSeedInt() ^ 0x6c79);
		int[] resourceNameChars = new int["".length()];
		CodePointReader resourceNameReader = new CodePointReader("");
		int resourceNameLength = 0;
		while (resourceNameReader.hasNext()) {
			int codePoint = resourceNameReader.next();
			CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
			// Subtracts (key + index) and then step; key 1 and step 4 at index 2 remove 7.
			resourceNameChars[resourceNameLength] = decoder.fromValue(decoder.getValue(codePoint) - (resourceNameKey + resourceNameLength) - resourceNameStep);
			resourceNameLength++;
		}
		// When no view matches the id, findViewById gives null and the cast lets it through, so
		// mButtonBarPanel can be null. A view of another type throws ClassCastException.
		mButtonBarPanel   = (AbsoluteLayout)mainActivity.findViewById(RhoExtManager.getResourceId(resourceType,
				new String(resourceNameChars, 0, resourceNameLength)));

		// Button bar name
		short nameKey = (short) (KeySeedA.getSeedInt() ^ 0x43bf);
		int[] nameChars = new int["".length()];
		CodePointReader nameReader = new CodePointReader("");
		int nameLength = 0;
		while (nameReader.hasNext()) {
			int codePoint = nameReader.next();
			CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
			// Subtracts key + index, so the first character depends on the key alone; key 5
			// removes 5 at index 0 and 6 at index 1.
			nameChars[nameLength] = decoder.fromValue(decoder.getValue(codePoint) - (nameKey + nameLength));
			nameLength++;
		}
		mButtonBarName = new String(nameChars, 0, nameLength);
		short nameTagKey = (short) (KeyProviderB.getSeedInt() ^ 0x5484);
		short nameTagStep = (short) (KeyProviderB.getSeedInt() ^ 0x6233);
		int[] nameTagChars = new int["".length()];
		CodePointReader nameTagReader = new CodePointReader("");
		int nameTagLength = 0;
		while (nameTagReader.hasNext()) {
			int codePoint = nameTagReader.next();
			CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
			// Adds key + index and then subtracts step; key 4 and step 1 at index 2 give a net +5.
			nameTagChars[nameTagLength] = decoder.fromValue(nameTagKey + nameTagLength + decoder.getValue(codePoint) - nameTagStep);
			nameTagLength++;
		}
		String nameTag = new String(nameTagChars, 0, nameTagLength);
		short nameMessageKey = (short) (KeySourceB.nextInt() ^ 0xffff87e1);
		short nameMessageStep = (short) (KeySourceB.nextInt() ^ 0xffffede8);
		int[] nameMessageChars = new int[""
				.length()];
		CodePointReader nameMessageReader = new CodePointReader("");
		int nameMessageLength = 0;
		while (nameMessageReader.hasNext()) {
			int codePoint = nameMessageReader.next();
			CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
			int value = decoder.getValue(codePoint);
			short[] keys = KeyTable.KEYS;
			// * binds tighter than +, and + tighter than ^, so the subtracted offset is keys[index
			// % keys.length] ^ (index*step + key). With entry 3, step 2 and key 1 at index 2, that
			// is 3 ^ 5 = 6.
			nameMessageChars[nameMessageLength] = decoder.fromValue(value - (keys[nameMessageLength % keys.length] ^ nameMessageLength * nameMessageStep + nameMessageKey));
			nameMessageLength++;
		}
		Log.d(nameTag, new String(nameMessageChars, 0, nameMessageLength));

		// Initialise button bar
		InitialiseButtonBar();

		short resultTagKey = (short) (KeySourceB.nextInt() ^ 0xffffde5c);
		int[] resultTagChars = new int["".length()];
		CodePointReader resultTagReader = new CodePointReader("");
		int resultTagLength = 0;
		while (resultTagReader.hasNext()) {
			int codePoint = resultTagReader.next();
			CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
			int value = decoder.getValue(codePoint);
			short[] keys = KeyTable.KEYS;
			// Adds keys[index % keys.length] ^ (2*key + index); with entry 1 and key 2 at index 0
			// that is 1 ^ 4 = 5.
			resultTagChars[resultTagLength] = decoder.fromValue((keys[resultTagLength % keys.length] ^ resultTagKey + resultTagKey + resultTagLength) + value);
			resultTagLength++;
		}
		// Runs only after InitialiseButtonBar returns; the decodePair message takes two keys from
		// separate getSeed() calls.
		Log.d(new String(resultTagChars, 0, resultTagLength),
				StringDecoderB2.decodePair("",
				(short) (BundleKeyProvider.getSeed() ^ 0xffffb96c), (short) (BundleKeyProvider.getSeed() ^ 0xffffab4e)));
	}

}
