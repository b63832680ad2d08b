/*
 * Reads an NDEF text record from a payload and returns its language code and its text as a pair.
 * parseTextRecord requires the bytes to parse as a single record that both begins and ends the
 * message and whose type matches a decoded string. It then passes the record payload to
 * splitTextPayload, which reads the status byte, the language code and the text in turn.
 */
package app.scanner;

public final class NdefTextParser extends TextDecoder {

	public static NamedValue3 parseTextRecord(Payload rawData) {
		// Stays null if the content is null, the record fails to parse, the message holds more
		// than one record, or the type differs.
		NamedValue3 result = null;
		byte[] ndefBytes = rawData.getContent();
		if (ndefBytes != null) {
			NdefRecord2 record = NdefRecord2.parse(ndefBytes, 0);
			if (record != null && record.isMessageBegin() && record.isMessageEnd()) {
				if (record.getType().equals(Mixer.decodeStringTwoKeys("\r", (short) (XorShiftRandom.getSeedInt() ^ 0x4e1f),
						(short) (XorShiftRandom.getSeedInt() ^ 0x383b)))) {
					String[] ldr = splitTextPayload(record.getPayload());
					result = new NamedValue3(ldr[0], ldr[1]);
				}
			}
		}
		return result;
	}
	
	public static String[] splitTextPayload(byte[] payload) {
		// Bit 7 of the status byte selects the text encoding, the low five bits hold the language code length.
		int header = payload[0];
		// Example: status byte 0x85 gives unicode true and langLen 5. A negative byte still masks
		// correctly, since only bit 7 and bits 0 to 4 are tested.
		boolean unicode = (header & 0x80) != 0;
		int langLen = header & 0x1f;
		int langStart = 1;
		String lang = decodeBytes(payload, langStart, langLen, ScannerHelpers.decodeTwoKeys("", (short) (RandomSource2.getSeedValue() ^ 0x265c),
				(short) (RandomSource2.getSeedValue() ^ 0x6a6f)));
		String charsetName;
		if (unicode) {
			charsetName = ScanUtils.decodeKeyed("", (short) (SeedSource.getSeedInt() ^ 0x35c5),
					(short) (SeedSource.getSeedInt() ^ 0x70f2));
		} else {
			short key = (short) (PseudoRandom.getSeed() ^ 0xffffc6ad);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int code = cursor.nextChar();
				CharKind kind = CharKind.kindOf(code);
				int decoded = kind.decode(code);
				short[] keys = KeyTable.KEYS;
				// Each output code is the character's plain value plus the table key at that
				// position, XORed with twice the key plus the index.
				codes[count] = kind.encode((keys[count % keys.length] ^ (key + key + count)) + decoded);
				count++;
			}
			charsetName = new String(codes, 0, count);
		}
		// The text begins right after the status byte and the language bytes. Example: a 20-byte
		// payload with langLen 2 yields 17 text bytes starting at index 3.
		String text = decodeBytes(payload, langLen + 1, payload.length - langLen - 1, charsetName);
		return new String[] { lang, text };
	}
}
