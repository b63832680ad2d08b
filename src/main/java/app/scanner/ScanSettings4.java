/*
 * Holds a scan-settings item made of three optional sections, a version, a payload and a
 * signature, and converts it to and from a title string. Each section has an entry in flags that
 * starts false and turns true once the section is set, whether through its setter or by setTitle
 * reading it from a title. getTitle writes a prefix and then only the sections whose flag is true,
 * rendering the byte arrays through ConfigParser3.decodeBytes; setTitle does the reverse,
 * splitting the title and using ConfigParser3 to look up and convert each section. Flag keys,
 * labels and separators are all computed at run time from literals and source values, so the key
 * each section uses must come out identical in the constructor, its setter, getTitle and setTitle.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ScanSettings4 extends app.scanner.TitledItem {

    /**
     * Being final and static, it can only be assigned once, in the static initializer below.
     */
    public static final String tag;
    /**
     * Every lookup in getTitle unboxes the result of get, so a key that was never put makes get
     * return null and the if throw NullPointerException.
     */
    public Map<String, Boolean> flags = new HashMap<String, Boolean>();
    /**
     * getTitle appends it as a decimal number, and setTitle fills it from
     * ConfigParser3.parseTyped.
     */
    public short version;
    /**
     * Rendered by ConfigParser3.decodeBytes in the last section of getTitle; setTitle fills it
     * through ConfigParser3.resolveValue.
     */
    public byte[] signature;
    public byte[] payload;

    // Decodes the obfuscated constant when the class is loaded.
    static {
        // The two constants are folded with MaskSource.get() into an int mask; the key below is
        // the low 16 bits of SaltSource.get() XOR that mask.
        int mask = MaskSource.get() ^ (0x5855a165 ^ 0x2c6068ed);
        short key = (short) (SaltSource.get() ^ mask);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int point = cursor.next();
            GlyphMapper mapper = GlyphMapper.of(point);
            // Each code point moves up by twice the key plus its position, counted in
            // GlyphMapper's numbering for that point; with key 3, the point at index 2 moves up by
            // 3 + 3 + 2 = 8.
            codes[index] = mapper.fromCode(key + key + index + mapper.toCode(point));
            index++;
        }
        tag = new String(codes, 0, index);
    }
    /**
     * Registers the three section flags, which a setter or setTitle later turns to true; if two
     * computed keys were equal, the later put would overwrite the earlier one and the map would
     * hold fewer than three flags.
     */
    public ScanSettings4() {
		super();

		// Every section of the title starts out disabled.
		flags.put(ShiftDecoder.decodeShifted("", (short) (StepSource.get() ^ 0x7b2e)), false);
		flags.put(PairDecoder.decodeSum("", (short) (OffsetSource.get() ^ 0xbe4), (short) (OffsetSource.get() ^ 0x465f)), false);
		short key = (short) (SeedSource.get() ^ 0x3645);
		int[] codes = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int index = 0;
		while (cursor.hasNext()) {
			int point = cursor.next();
			GlyphMapper mapper = GlyphMapper.of(point);
			// The third key shifts each code point down by key plus its index.
			codes[index] = mapper.fromCode(mapper.toCode(point) - (key + index));
			index++;
		}
		flags.put(new String(codes, 0, index), false);
	}
	public byte[] getPayload() {
		return payload;
	}
	@Override
	public String getTitle() {
		StringBuilder sb = new StringBuilder();
		sb.append(StepDecoder.decodeStep("", (short) (StepSource.get() ^ 0x424a)).toLowerCase(Locale.ENGLISH));
		// Version section: a label, a lowercased name and a separator, followed by the short
		// version in decimal, so version 3 ends the section with the digit 3.
		if (flags.get(ShiftDecoder.decodeOffset("", (short) (SeedSource.get() ^ 0x1a96)))) {
			StringBuilder builder = new StringBuilder().append(ShiftDecoder.decodeShifted("", (short) (PadSource.get() ^ 0x4163)));
			short key = (short) (SeedSource.get() ^ 0x100c);
			short key1 = (short) (SeedSource.get() ^ 0x4315);
			int[] codes = new int["".length()];
			StringCursor cursor = new StringCursor("");
			int index = 0;
			while (cursor.hasNext()) {
				int point = cursor.next();
				GlyphMapper mapper = GlyphMapper.of(point);
				// This shift subtracts key plus the index and then key1, so with key 5 and key1 2
				// the point at index 1 drops by 5 + 1 + 2 = 8.
				codes[index] = mapper.fromCode(mapper.toCode(point) - (key + index) - key1);
				index++;
			}
			StringBuilder builder1 = builder.append(new String(codes, 0, index).toLowerCase(Locale.ENGLISH));
			short key2 = (short) (PadSource.get() ^ 0x54bc);
			int[] codes1 = new int["".length()];
			StringCursor cursor1 = new StringCursor("");
			int index1 = 0;
			while (cursor1.hasNext()) {
				int point = cursor1.next();
				GlyphMapper mapper = GlyphMapper.of(point);
				codes1[index1] = mapper.fromCode(mapper.toCode(point) - (key2 + index1));
				index1++;
			}
			sb.append(builder1.append(new String(codes1, 0, index1)).toString());
			sb.append(version);
		}
		// Payload section: two labels, a second one lowercased, a one-character separator, and
		// then the payload bytes as rendered by ConfigParser3.decodeBytes with two computed
		// arguments.
		if (flags.get(MixDecoder.decodeMixed("", (short) (NonceSource.get() ^ 0x2f7d), (short) (NonceSource.get() ^ 0x5942)))) {
			StringBuilder builder = new StringBuilder();
			short key = (short) (NonceSource.get() ^ 0xe25);
			short key1 = (short) (NonceSource.get() ^ 0x7140);
			int[] codes = new int["".length()];
			StringCursor cursor = new StringCursor("");
			int index = 0;
			while (cursor.hasNext()) {
				int point = cursor.next();
				GlyphMapper mapper = GlyphMapper.of(point);
				int code = mapper.toCode(point);
				short[] table = KeyTable.ENTRIES;
				// By Java precedence, index * key1 + key is computed first and then XORed with the
				// table entry at index modulo the table length, so the table repeats for strings
				// longer than KeyTable.ENTRIES.
				codes[index] = mapper.fromCode(code - (table[index % table.length] ^ index * key1 + key));
				index++;
			}
			StringBuilder builder1 = builder.append(new String(codes, 0, index));
			short key2 = (short) (PadSource.get() ^ 0x6cf7);
			int[] codes1 = new int["".length()];
			StringCursor cursor1 = new StringCursor("");
			int index1 = 0;
			while (cursor1.hasNext()) {
				int point = cursor1.next();
				GlyphMapper mapper = GlyphMapper.of(point);
				int code = mapper.toCode(point);
				short[] table = KeyTable.ENTRIES;
				codes1[index1] = mapper.fromCode((table[index1 % table.length] ^ key2 + key2 + index1) + code);
				index1++;
			}
			StringBuilder builder2 = builder1.append(new String(codes1, 0, index1).toLowerCase(Locale.ENGLISH));
			short key3 = (short) (BiasSource.get() ^ 0xffffd81c);
			short key4 = (short) (BiasSource.get() ^ 0xffffb1a9);
			// Unlike its neighbours, this loop runs over a one-character literal; its shift is
			// index2 * key4 XOR key3, which at index 0 reduces to key3 because the product is
			// zero.
			int[] codes2 = new int["\f".length()];
			StringCursor cursor2 = new StringCursor("\f");
			int index2 = 0;
			while (cursor2.hasNext()) {
				int point = cursor2.next();
				GlyphMapper mapper = GlyphMapper.of(point);
				codes2[index2] = mapper.fromCode(mapper.toCode(point) - (index2 * key4 ^ key3));
				index2++;
			}
			sb.append(builder2.append(new String(codes2, 0, index2)).toString());
			byte[] data = payload;
			String option = PairDecoder.decodeDifference("", (short) (SaltSource.get() ^ 0x9e8), (short) (SaltSource.get() ^ 0x7a37));
			short key5 = (short) (SaltSource.get() ^ 0x10d7);
			int[] codes3 = new int["".length()];
			StringCursor cursor3 = new StringCursor("");
			int index3 = 0;
			while (cursor3.hasNext()) {
				int point = cursor3.next();
				GlyphMapper mapper = GlyphMapper.of(point);
				codes3[index3] = mapper.fromCode(mapper.toCode(point) - (key5 + key5 + key5 + index3));
				index3++;
			}
			sb.append(ConfigParser3.decodeBytes(data, option, new String(codes3, 0, index3)));
		}
		// The signature flag key is built by adding key, the index and key1 to each code point.
		short key = (short) (StepSource.get() ^ 0x3e2b);
		short key1 = (short) (StepSource.get() ^ 0x7e41);
		int[] codes = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int index = 0;
		while (cursor.hasNext()) {
			int point = cursor.next();
			GlyphMapper mapper = GlyphMapper.of(point);
			codes[index] = mapper.fromCode(key + index + mapper.toCode(point) + key1);
			index++;
		}
		// Signature section, laid out like the payload section but rendering the signature field.
		if (flags.get(new String(codes, 0, index))) {
			StringBuilder builder = new StringBuilder();
			short key2 = (short) (BiasSource.get() ^ 0xfffffa25);
			short key3 = (short) (BiasSource.get() ^ 0xffffcc15);
			int[] codes1 = new int["".length()];
			StringCursor cursor1 = new StringCursor("");
			int index1 = 0;
			while (cursor1.hasNext()) {
				int point = cursor1.next();
				GlyphMapper mapper = GlyphMapper.of(point);
				int code = mapper.toCode(point);
				short[] table = KeyTable.ENTRIES;
				codes1[index1] = mapper.fromCode((table[index1 % table.length] ^ key2 + key2 + index1 * key3) + code);
				index1++;
			}
			StringBuilder builder1 = builder.append(new String(codes1, 0, index1));
			short key4 = (short) (NonceSource.get() ^ 0x4e4b);
			int[] codes2 = new int["".length()];
			StringCursor cursor2 = new StringCursor("");
			int index2 = 0;
			while (cursor2.hasNext()) {
				int point = cursor2.next();
				GlyphMapper mapper = GlyphMapper.of(point);
				// The parentheses make the XOR of key4 and the index happen before the code point
				// is added.
				codes2[index2] = mapper.fromCode((key4 ^ index2) + mapper.toCode(point));
				index2++;
			}
			sb.append(builder1.append(new String(codes2, 0, index2).toLowerCase(Locale.ENGLISH))
					.append(MixDecoder.decodeMixedPair("", (short) (SeedSource.get() ^ 0x6aae), (short) (SeedSource.get() ^ 0x4a08))).toString());
			sb.append(ConfigParser3.decodeBytes(signature, MixDecoder.decodeMixedSingle("", (short) (NonceSource.get() ^ 0xbd0)),
					XorDecoder.decodeXor("", (short) (MaskSource.get() ^ 0xffffae85))));
		}
		return sb.toString();
	}

    /**
     * Sets the signature.
     *
     * @param signature the new signature
     */
    public void setSignature(byte[] signature) {
        // Marks the signature section for getTitle before storing the bytes; the key computed here
        // must match the one getTitle checks.
        flags.put(StepDecoder.decodeStep("", (short) (SaltSource.get() ^ 0x4a87)), true);

        this.signature = signature;
    }

    /**
     * Gets the version.
     *
     * @return the version
     */
    public short getVersion() {
        return version;
    }

    /**
     * Sets the version.
     *
     * @param version the new version
     */
    public void setVersion(short version) {
        // Uses the same shift as the static initializer's loop, twice the key plus the index, but
        // with its own mask.
        short key = (short) (MaskSource.get() ^ 0xffffce00);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int point = cursor.next();
            GlyphMapper mapper = GlyphMapper.of(point);
            codes[index] = mapper.fromCode(key + key + index + mapper.toCode(point));
            index++;
        }
        flags.put(new String(codes, 0, index), true);

        this.version = version;
    }

    /**
     * Gets the signature.
     *
     * @return the signature
     */
    public byte[] getSignature() {
        return signature;
    }

    /**
     * Sets the payload.
     *
     * @param payload the new payload
     */
    public void setPayload(byte[] payload) {
        // Marks the payload section so getTitle renders it.
        flags.put(XorDecoder.decodeXorIndex("", (short) (PadSource.get() ^ 0x643b)), true);

        this.payload = payload;
    }

    /**
     * Gets the handler.
     *
     * @return the handler
     */
    @Override
    public Kind2 getHandler() {
        return Kind2.SCAN_SETTINGS;
    }

    /**
     * Sets the title.
     *
     * @param title the new title
     */
    @Override
    public void setTitle(String title) {
		// Only the part of the title before the first match of a computed separator is parsed.
		// String.split treats that separator as a regular expression, so regex metacharacters in
		// it act as patterns. A null title throws NullPointerException, and a title made only of
		// separator matches gives an empty array, so the [0] throws
		// ArrayIndexOutOfBoundsException.
		short key = (short) (SaltSource.get() ^ 0xbd4);
		short key1 = (short) (SaltSource.get() ^ 0x637b);
		int[] codes = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int index = 0;
		while (cursor.hasNext()) {
			int point = cursor.next();
			GlyphMapper mapper = GlyphMapper.of(point);
			codes[index] = mapper.fromCode(key + index + mapper.toCode(point) - key1);
			index++;
		}
		String metadata = title.split(new String(codes, 0, index))[0];
		short key2 = (short) (NonceSource.get() ^ 0x6bad);
		short key3 = (short) (NonceSource.get() ^ 0x669d);
		int[] codes1 = new int["".length()];
		StringCursor cursor1 = new StringCursor("");
		int index1 = 0;
		while (cursor1.hasNext()) {
			int point = cursor1.next();
			GlyphMapper mapper = GlyphMapper.of(point);
			int code = mapper.toCode(point);
			short[] table = KeyTable.ENTRIES;
			codes1[index1] = mapper.fromCode(code - (table[index1 % table.length] ^ index1 * key3 + key2));
			index1++;
		}
		// The kept part is split again into the values that ConfigParser3.findValueAfterPrefix
		// searches by prefix for each section.
		String[] values = metadata.split(new String(codes1, 0, index1));
		short key4 = (short) (BiasSource.get() ^ 0xffffc754);
		int[] codes2 = new int["".length()];
		StringCursor cursor2 = new StringCursor("");
		int index2 = 0;
		while (cursor2.hasNext()) {
			int point = cursor2.next();
			GlyphMapper mapper = GlyphMapper.of(point);
			int code = mapper.toCode(point);
			short[] table = KeyTable.ENTRIES;
			codes2[index2] = mapper.fromCode((table[index2 % table.length] ^ key4 + key4 + index2) + code);
			index2++;
		}
		String versionStr = ConfigParser3.findValueAfterPrefix(values, new String(codes2, 0, index2));
		// A blank or missing value leaves the field and its flag as they were, so sections absent
		// from the title keep any earlier setting.
		if (!ConfigParser3.isBlank(versionStr)) {
			// The result of parseTyped is cast to Short and unboxed into the short field; a result
			// of another type throws ClassCastException, and a null throws NullPointerException.
			this.version = (Short) ConfigParser3.parseTyped(versionStr,
					ShiftDecoder.decodeTwoKey("", (short) (BiasSource.get() ^ 0xfffffade), (short) (BiasSource.get() ^ 0xfffffced)), "");
			short key5 = (short) (SaltSource.get() ^ 0x1d2f);
			short key6 = (short) (SaltSource.get() ^ 0x7a22);
			int[] codes3 = new int["".length()];
			StringCursor cursor3 = new StringCursor("");
			int index3 = 0;
			while (cursor3.hasNext()) {
				int point = cursor3.next();
				GlyphMapper mapper = GlyphMapper.of(point);
				codes3[index3] = mapper.fromCode(mapper.toCode(point) - (key5 + index3) + key6);
				index3++;
			}
			// The field is set directly rather than through setVersion, so the flag has to be put
			// here explicitly.
			flags.put(new String(codes3, 0, index3), true);
		}
		String payloadStr = ConfigParser3.findValueAfterPrefix(values, XorDecoder.decodeXorShift("", (short) (PadSource.get() ^ 0x7419)));
		if (!ConfigParser3.isBlank(payloadStr)) {
			// resolveValue's result is cast to byte[], so a result of any other type throws
			// ClassCastException.
			this.payload = (byte[]) ConfigParser3.resolveValue(payloadStr,
					StepDecoder.decodeStepPair("", (short) (BiasSource.get() ^ 0xffffc399), (short) (BiasSource.get() ^ 0xffffb066)),
					XorDecoder.decodeXorPair("", (short) (BiasSource.get() ^ 0xffffab51), (short) (BiasSource.get() ^ 0xffff97dd)));
			flags.put(StepDecoder.decodeStepXor("", (short) (NonceSource.get() ^ 0x18fe)), true);
		}
		String sigStr = ConfigParser3.findValueAfterPrefix(values, MixDecoder.decodeMixedPair("", (short) (OffsetSource.get() ^ 0x2003), (short) (OffsetSource.get() ^ 0x10b3)));
		if (!ConfigParser3.isBlank(sigStr)) {
			short key5 = (short) (BiasSource.get() ^ 0xffff9faa);
			int[] codes3 = new int["".length()];
			StringCursor cursor3 = new StringCursor("");
			int index3 = 0;
			while (cursor3.hasNext()) {
				int point = cursor3.next();
				GlyphMapper mapper = GlyphMapper.of(point);
				codes3[index3] = mapper.fromCode(mapper.toCode(point) - (key5 ^ index3));
				index3++;
			}
			// Resolved and flagged in the same way as the payload, with its own pair of computed
			// arguments.
			this.signature = (byte[]) ConfigParser3.resolveValue(sigStr, new String(codes3, 0, index3), XorDecoder.decodeXor("", (short) (NonceSource.get() ^ 0x6dee)));
			flags.put(XorDecoder.decodeXorIndex("", (short) (PadSource.get() ^ 0x3a6d)), true);
		}
	}

}
