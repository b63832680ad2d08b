package com.symbol.enterprisebrowser;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import java.io.StringReader;
import java.util.HashMap;

import support.BiasSource;
import app.scanner.CharCursor;
import support.CharDecoder;
import support.KeySource;
import support.KeyTable;
import app.scanner.LicenseFlags;
import app.scanner.LicenseInfo;
import app.scanner.LicenseState;
import support.MaskSource;
import support.OffsetSource;
import support.PadSource;
import support.SaltSource;
import app.scanner.SeedSource;
import support.ShiftSource;
import support.StringCipher;
import support.StringDecoder;
import support.StringScrambler;
import support.TextCipher;
import support.TextDecoder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class EBLicense extends AbstractRhoExtension implements IRhoListener {
	public static final String EMPTY = "";

	private boolean parseLicense(String xmlContent, LicenseInfo info) {
		XmlPullParser parser;
		boolean isTrial = false;
		boolean stopParsing = false;
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			parser = factory.newPullParser();
			parser.setInput(new StringReader(xmlContent));
			int eventType = parser.getEventType();
			Integer flags = -1;
			HashMap<String, Integer> map = new HashMap<String, Integer>();

			// Attribute values mapped to the index of the license field they set.
			// Each key is decoded character by character from its obfuscated form.
			String flagsKey;
			{
				short key = (short) (SaltSource.value() ^ 0xe74);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int count = 0;
				while (cursor.hasNext()) {
					int ch = cursor.next();
					CharDecoder decoder = CharDecoder.of(ch);
					codes[count] = decoder.fromCode(key + count + decoder.toCode(ch));
					count++;
				}
				flagsKey = new String(codes, 0, count);
			}
			map.put(flagsKey, 0);
			String holderKey = StringCipher.decode("", (short) (SeedSource.value() ^ 0xffffee68));
			map.put(holderKey, 1);
			String notesKey;
			{
				short key = (short) (ShiftSource.value() ^ 0x2ccf);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int count = 0;
				while (cursor.hasNext()) {
					int ch = cursor.next();
					CharDecoder decoder = CharDecoder.of(ch);
					codes[count] = decoder.fromCode(decoder.toCode(ch) - (key + key + count));
					count++;
				}
				notesKey = new String(codes, 0, count);
			}
			map.put(notesKey, 2);
			String expiryKey;
			{
				short key = (short) (KeySource.value() ^ 0xffffeefd);
				short key2 = (short) (KeySource.value() ^ 0xffff9540);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int count = 0;
				while (cursor.hasNext()) {
					int ch = cursor.next();
					CharDecoder decoder = CharDecoder.of(ch);
					codes[count] = decoder.fromCode(decoder.toCode(ch) - (key + count) - key2);
					count++;
				}
				expiryKey = new String(codes, 0, count);
			}
			map.put(expiryKey, 3);
			String stateKey = TextCipher.decode("", (short) (ShiftSource.value() ^ 0xbbc));
			map.put(stateKey, 4);
			String phoneKey;
			{
				short key = (short) (MaskSource.value() ^ 0x3efb);
				short key2 = (short) (MaskSource.value() ^ 0x7b67);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int count = 0;
				while (cursor.hasNext()) {
					int ch = cursor.next();
					CharDecoder decoder = CharDecoder.of(ch);
					codes[count] = decoder.fromCode(key + count + decoder.toCode(ch) - key2);
					count++;
				}
				phoneKey = new String(codes, 0, count);
			}
			map.put(phoneKey, 7);
			String productKey = StringScrambler.unscramble("",
					(short) (OffsetSource.value() ^ 0x6009), (short) (OffsetSource.value() ^ 0x5de));
			map.put(productKey, 5);
			String companyKey;
			{
				short key = (short) (SeedSource.value() ^ 0xffff8e87);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int count = 0;
				while (cursor.hasNext()) {
					int ch = cursor.next();
					CharDecoder decoder = CharDecoder.of(ch);
					int code = decoder.toCode(ch);
					short[] table = KeyTable.VALUES;
					codes[count] = decoder.fromCode((table[count % table.length] ^ key + key + count) + code);
					count++;
				}
				companyKey = new String(codes, 0, count);
			}
			map.put(companyKey, 6);

			while (eventType != XmlPullParser.END_DOCUMENT) {
				String loopTag;
				{
					short key = (short) (MaskSource.value() ^ 0x79aa);
					short key2 = (short) (MaskSource.value() ^ 0x128d);
					int[] codes = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int count = 0;
					while (cursor.hasNext()) {
						int ch = cursor.next();
						CharDecoder decoder = CharDecoder.of(ch);
						codes[count] = decoder.fromCode(decoder.toCode(ch) - (count * key2 ^ key));
						count++;
					}
					loopTag = new String(codes, 0, count);
				}
				String loopMessage;
				{
					short key = (short) (ShiftSource.value() ^ 0x26d2);
					short key2 = (short) (ShiftSource.value() ^ 0x5ce9);
					int[] codes = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int count = 0;
					while (cursor.hasNext()) {
						int ch = cursor.next();
						CharDecoder decoder = CharDecoder.of(ch);
						codes[count] = decoder.fromCode(decoder.toCode(ch) - (key + count) + key2);
						count++;
					}
					loopMessage = new String(codes, 0, count);
				}
				Logger.T(loopTag, loopMessage);
				if (eventType == XmlPullParser.START_TAG
						&& parser.getAttributeCount() > 0) {
					String tag = parser.getName();
					String expectedTag;
					{
						short key = (short) (OffsetSource.value() ^ 0x6b71);
						int[] codes = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext()) {
							int ch = cursor.next();
							CharDecoder decoder = CharDecoder.of(ch);
							codes[count] = decoder.fromCode(decoder.toCode(ch) - (key + key + key + count));
							count++;
						}
						expectedTag = new String(codes, 0, count);
					}
					if (tag.equalsIgnoreCase(expectedTag)) {
						String tagStr = parser.getAttributeValue(0);
						Integer hIndex = map.get(tagStr);
						if (hIndex != null) {
							String indexTag = StringDecoder.decodePair("",
									(short) (ShiftSource.value() ^ 0x1cb8), (short) (ShiftSource.value() ^ 0x1f7e));
							String indexPrefix;
							{
								short key = (short) (MaskSource.value() ^ 0x78d9);
								short key2 = (short) (MaskSource.value() ^ 0x3073);
								int[] codes = new int["".length()];
								CharCursor cursor = new CharCursor("");
								int count = 0;
								while (cursor.hasNext()) {
									int ch = cursor.next();
									CharDecoder decoder = CharDecoder.of(ch);
									int code = decoder.toCode(ch);
									short[] table = KeyTable.VALUES;
									codes[count] = decoder.fromCode((table[count % table.length] ^ key + key + count * key2) + code);
									count++;
								}
								indexPrefix = new String(codes, 0, count);
							}
							String indexSeparator = StringDecoder.decode("", (short) (MaskSource.value() ^ 0x253e));
							Logger.T(indexTag, indexPrefix + tagStr + indexSeparator + hIndex);
							switch (hIndex) {
							case 0: {
								String flagsTag;
								{
									short key = (short) (KeySource.value() ^ 0xffffab2e);
									short key2 = (short) (KeySource.value() ^ 0xffff9f72);
									int[] codes = new int["".length()];
									CharCursor cursor = new CharCursor("");
									int count = 0;
									while (cursor.hasNext()) {
										int ch = cursor.next();
										CharDecoder decoder = CharDecoder.of(ch);
										codes[count] = decoder.fromCode((count * key2 ^ key) + decoder.toCode(ch));
										count++;
									}
									flagsTag = new String(codes, 0, count);
								}
								String flagsPrefix;
								{
									short key = (short) (MaskSource.value() ^ 0x51c3);
									int[] codes = new int["".length()];
									CharCursor cursor = new CharCursor("");
									int count = 0;
									while (cursor.hasNext()) {
										int ch = cursor.next();
										CharDecoder decoder = CharDecoder.of(ch);
										codes[count] = decoder.fromCode(decoder.toCode(ch) - (key ^ count));
										count++;
									}
									flagsPrefix = new String(codes, 0, count);
								}
								Logger.T(flagsTag, flagsPrefix + parser.getAttributeValue(1));
								String flagsValue = parser.getAttributeValue(1);
								if (flagsValue.equalsIgnoreCase(TextDecoder.decodeShifted("", (short) (KeySource.value() ^ 0xffffe516)))) {
									info.flags = LicenseFlags.ENABLED;
								}
								Logger.T(TextDecoder.decode("", (short) (PadSource.value() ^ 0x1c41)),
										StringDecoder.decodeShifted("", (short) (MaskSource.value() ^ 0x7255))
												+ parser.getAttributeValue(1));
								break;
							}
							case 1: {
								info.holder = parser.getAttributeValue(1);
								String holderTag = TextCipher.decodePair("",
										(short) (BiasSource.value() ^ 0x2b2e), (short) (BiasSource.value() ^ 0x2c3e));
								String holderPrefix;
								{
									short key = (short) (ShiftSource.value() ^ 0x63cb);
									short key2 = (short) (ShiftSource.value() ^ 0x4cb5);
									int[] codes = new int["".length()];
									CharCursor cursor = new CharCursor("");
									int count = 0;
									while (cursor.hasNext()) {
										int ch = cursor.next();
										CharDecoder decoder = CharDecoder.of(ch);
										int code = decoder.toCode(ch);
										short[] table = KeyTable.VALUES;
										codes[count] = decoder.fromCode(code - (table[count % table.length] ^ count * key2 + key));
										count++;
									}
									holderPrefix = new String(codes, 0, count);
								}
								Logger.T(holderTag, holderPrefix + info.holder);
								break;
							}
							case 2:
								info.notes = parser.getAttributeValue(1);
								Logger.T(StringCipher.decodeShifted("", (short) (OffsetSource.value() ^ 0x6dfe)),
										StringCipher.decodeMixed("",
												(short) (ShiftSource.value() ^ 0x3cc1),
												(short) (ShiftSource.value() ^ 0x2a19)) + info.notes);
								break;
							case 3: {
								info.expiry = parser.getAttributeValue(1);
								String expiryTag = StringScrambler.unscrambleMixed("",
										(short) (ShiftSource.value() ^ 0x1c6a), (short) (ShiftSource.value() ^ 0x4dd));
								String expiryPrefix;
								{
									short key = (short) (SeedSource.value() ^ 0xffffc6c6);
									int[] codes = new int["".length()];
									CharCursor cursor = new CharCursor("");
									int count = 0;
									while (cursor.hasNext()) {
										int ch = cursor.next();
										CharDecoder decoder = CharDecoder.of(ch);
										codes[count] = decoder.fromCode(decoder.toCode(ch) - (key + key + key + count));
										count++;
									}
									expiryPrefix = new String(codes, 0, count);
								}
								Logger.T(expiryTag, expiryPrefix + info.expiry);
								break;
							}
							case 4: {
								String st = parser.getAttributeValue(1).toLowerCase();
								String primaryMarker;
								{
									short key = (short) (SaltSource.value() ^ 0x730b);
									short key2 = (short) (SaltSource.value() ^ 0xed);
									int[] codes = new int["".length()];
									CharCursor cursor = new CharCursor("");
									int count = 0;
									while (cursor.hasNext()) {
										int ch = cursor.next();
										CharDecoder decoder = CharDecoder.of(ch);
										codes[count] = decoder.fromCode(key + count + decoder.toCode(ch) + key2);
										count++;
									}
									primaryMarker = new String(codes, 0, count);
								}
								if (st.contains(primaryMarker)) {
									info.state = LicenseState.PRIMARY;
								} else if (st.contains(TextCipher.decodeOffset("",
										(short) (KeySource.value() ^ 0xffffbbc7), (short) (KeySource.value() ^ 0xffff886b)))
										|| st.contains(TextCipher.decodeShifted("", (short) (ShiftSource.value() ^ 0x1a95)))) {
									info.state = LicenseState.SECONDARY;
									info.email = parser.getAttributeValue(1);
								} else {
									info.state = LicenseState.DEFAULT;
								}
								Logger.T(TextDecoder.decodePair("",
										(short) (SaltSource.value() ^ 0x76c3), (short) (SaltSource.value() ^ 0x4c85)),
										StringDecoder.decode("", (short) (PadSource.value() ^ 0x1c0a))
												+ parser.getAttributeValue(1));
								break;
							}
							case 5: {
								info.product = parser.getAttributeValue(1);
								String productPrefix;
								{
									short key = (short) (OffsetSource.value() ^ 0x4814);
									int[] codes = new int["".length()];
									CharCursor cursor = new CharCursor("");
									int count = 0;
									while (cursor.hasNext()) {
										int ch = cursor.next();
										CharDecoder decoder = CharDecoder.of(ch);
										codes[count] = decoder.fromCode(key + key + key + count + decoder.toCode(ch));
										count++;
									}
									productPrefix = new String(codes, 0, count);
								}
								System.out.println(productPrefix + info.product);
								break;
							}
							case 6:
								info.company = parser.getAttributeValue(1);
								System.out.println(TextDecoder.decode("", (short) (OffsetSource.value() ^ 0x3557))
										+ info.expiry);
								break;
							case 7:
								Logger.T(StringDecoder.decodeShifted("", (short) (KeySource.value() ^ 0xffffedc6)),
										StringCipher.decode("", (short) (BiasSource.value() ^ 0x2310))
												+ parser.getAttributeValue(1));
								info.phone = parser.getAttributeValue(1);
								if (info.state != LicenseState.SECONDARY) {
									stopParsing = true;
								}
								isTrial = true;
								break;
							default:
								break;
							}
						}
					}
				}
				if (stopParsing)
					return isTrial;
				eventType = parser.next();
			}
			return isTrial;
		} catch (Exception e) {
			String errorTag = StringCipher.decode("", (short) (BiasSource.value() ^ 0x5034));
			String errorMessage;
			{
				short key = (short) (BiasSource.value() ^ 0x6738);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int count = 0;
				while (cursor.hasNext()) {
					int ch = cursor.next();
					CharDecoder decoder = CharDecoder.of(ch);
					codes[count] = decoder.fromCode(decoder.toCode(ch) - (key + key + count));
					count++;
				}
				errorMessage = new String(codes, 0, count);
			}
			Logger.T(errorTag, errorMessage);
			String causeTag;
			{
				short key = (short) (SaltSource.value() ^ 0x6660);
				short key2 = (short) (SaltSource.value() ^ 0x418e);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int count = 0;
				while (cursor.hasNext()) {
					int ch = cursor.next();
					CharDecoder decoder = CharDecoder.of(ch);
					codes[count] = decoder.fromCode(decoder.toCode(ch) - (key + count) - key2);
					count++;
				}
				causeTag = new String(codes, 0, count);
			}
			Logger.T(causeTag, e.getMessage());
			System.out.println(TextCipher.decode("", (short) (KeySource.value() ^ 0xffffe97f)));
			return isTrial;
		}
	}
}
