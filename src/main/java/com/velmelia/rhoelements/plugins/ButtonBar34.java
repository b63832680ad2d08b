/*
 * Sets up a button bar. The constructor decodes and logs a start message, then builds a resource
 * type and name to get an id from RhoExtManager.getResourceId. It finds that AbsoluteLayout on
 * Common.mainActivity and decodes mButtonBarName, logging it. Finally it runs InitialiseButtonBar
 * and logs a closing tag and message. Each string is rebuilt per code point: CharDecoder.getValue
 * maps the code point to a number, a key-dependent offset is added or subtracted, and fromValue
 * maps it back. Keys come from seed providers XORed with constants and narrowed to short.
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
import decoder.KeyTable;
import app.scanner.ScannerHelpers;
import decoder.SeedKeyC;
import decoder.StringDecoderD;
import decoder.StringDecoderD2;
import app.scanner.XorKeyD;

public class ButtonBar34 extends ButtonBarBase {
	public ButtonBar34() {
		super();

		// Log tags, messages and resource names are decoded at runtime, one code point at a time, with a per-string key
		String startTag = StringDecoderD.decodeOffset("", (short) (BundleKeyProvider.getSeed() ^ 0xffffac9c), (short) (BundleKeyProvider.getSeed() ^ 0xffffe764));
		short startMessageKey = (short) (SeedKeyC.getSeedValue() ^ 0x3075);
		int[] startMessageChars = new int[""
				.length()];
		CodePointReader startMessageReader = new CodePointReader("");
		int startMessageLength = 0;
		while (startMessageReader.hasNext()) {
			int codePoint = startMessageReader.next();
			CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
			// The key is subtracted three times plus the index; key 2 at index 1 removes 7.
			startMessageChars[startMessageLength] = decoder.fromValue(decoder.getValue(codePoint) - (startMessageKey + startMessageKey + startMessageKey + startMessageLength));
			startMessageLength++;
		}
		Log.d(startTag, new String(startMessageChars, 0, startMessageLength));

		// Find button bar
		Activity mainActivity = Common.mainActivity;
		// Type and name are both fully decoded before getResourceId, since the lookup takes them
		// as whole strings.
		short resourceTypeKey = (short) (BundleKeyProvider.getSeed() ^ 0xffff92c1);
		short resourceTypeStep = (short) (BundleKeyProvider.getSeed() ^ 0xfffff0b3);
		int[] resourceTypeChars = new int["".length()];
		CodePointReader resourceTypeReader = new CodePointReader("");
		int resourceTypeLength = 0;
		while (resourceTypeReader.hasNext()) {
			int codePoint = resourceTypeReader.next();
			CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
			// Adds key + index + step; key 1 and step 2 at index 3 add 6.
			resourceTypeChars[resourceTypeLength] = decoder.fromValue(resourceTypeKey + resourceTypeLength + decoder.getValue(codePoint) + resourceTypeStep);
			resourceTypeLength++;
		}
		String resourceType = new String(resourceTypeChars, 0, resourceTypeLength);
		short resourceNameKey = (short) (BundleKeyProvider.getSeed() ^ 0xffff9f04);
		short resourceNameStep = (short) (BundleKeyProvider.getSeed() ^ 0xffff8282);
		int[] resourceNameChars = new int["".length()];
		CodePointReader resourceNameReader = new CodePointReader("");
		int resourceNameLength = 0;
		while (resourceNameReader.hasNext()) {
			int codePoint = resourceNameReader.next();
			CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
			int value = decoder.getValue(codePoint);
			short[] keys = KeyTable.KEYS;
			// + binds tighter than ^, so the offset is keys[index % keys.length] ^ (2*key +
			// index*step), and the modulo wraps the table for long strings. With entry 6, key 1,
			// step 1 at index 2, that is 6 ^ 4 = 2.
			resourceNameChars[resourceNameLength] = decoder.fromValue((keys[resourceNameLength % keys.length] ^ resourceNameKey + resourceNameKey + resourceNameLength * resourceNameStep) + value);
			resourceNameLength++;
		}
		// findViewById returns null when no view has the id, and casting null to AbsoluteLayout
		// succeeds, so mButtonBarPanel can be null here. A view of another type would throw
		// ClassCastException.
		mButtonBarPanel   = (AbsoluteLayout)mainActivity.findViewById(RhoExtManager.getResourceId(resourceType,
				new String(resourceNameChars, 0, resourceNameLength)));

		// Button bar name
		mButtonBarName = StringDecoderD2.decodeXorStringB("", (short)(KeyProviderB.getSeedInt() ^ 0x61df));
		// The two keys passed to decodeIndexXor come from separate getSeed() calls, each XORed
		// with its own constant.
		String nameTag = ScannerHelpers.decodeIndexXor("", (short) (BundleKeyProvider.getSeed() ^ 0xffffd7f8), (short) (BundleKeyProvider.getSeed() ^ 0xfffff869));
		short nameMessageKey = (short) (KeySeedA.getSeedInt() ^ 0x78d3);
		int[] nameMessageChars = new int[""
				.length()];
		CodePointReader nameMessageReader = new CodePointReader("");
		int nameMessageLength = 0;
		while (nameMessageReader.hasNext()) {
			int codePoint = nameMessageReader.next();
			CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
			// Subtracts (key ^ index); key 5 at index 3 removes 6.
			nameMessageChars[nameMessageLength] = decoder.fromValue(decoder.getValue(codePoint) - (nameMessageKey ^ nameMessageLength));
			nameMessageLength++;
		}
		Log.d(nameTag, new String(nameMessageChars, 0, nameMessageLength));

		// Initialise button bar
		InitialiseButtonBar();

		short resultTagKey = (short) (KeyProviderB.getSeedInt() ^ 0x3b6d);
		int[] resultTagChars = new int["".length()];
		CodePointReader resultTagReader = new CodePointReader("");
		int resultTagLength = 0;
		while (resultTagReader.hasNext()) {
			int codePoint = resultTagReader.next();
			CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
			// Three copies of the key plus the index are added; key 2 at index 1 adds 7.
			resultTagChars[resultTagLength] = decoder.fromValue(resultTagKey + resultTagKey + resultTagKey + resultTagLength + decoder.getValue(codePoint));
			resultTagLength++;
		}
		String resultTag = new String(resultTagChars, 0, resultTagLength);
		short resultMessageKey = (short) (XorKeyD.getMask() ^ 0x338a);
		int[] resultMessageChars = new int[""
				.length()];
		CodePointReader resultMessageReader = new CodePointReader("");
		int resultMessageLength = 0;
		while (resultMessageReader.hasNext()) {
			int codePoint = resultMessageReader.next();
			CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
			int value = decoder.getValue(codePoint);
			short[] keys = KeyTable.KEYS;
			// Subtracts keys[index % keys.length] ^ (key + index), with the table entry chosen by
			// wrapping the index; entry 3, key 1 at index 1 removes 3 ^ 2 = 1.
			resultMessageChars[resultMessageLength] = decoder.fromValue(value - (keys[resultMessageLength % keys.length] ^ resultMessageKey + resultMessageLength));
			resultMessageLength++;
		}
		Log.d(resultTag, new String(resultMessageChars, 0, resultMessageLength));
	}

}
