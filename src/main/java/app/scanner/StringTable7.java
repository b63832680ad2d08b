/*
 * Turns a single-record payload into a URL by reading its first byte as a table index and decoding
 * the remaining bytes as text. The static initializer fills STRINGS once, mixing helper calls with
 * inline loops that rebuild each entry character by character. parseRecord checks the record's
 * framing flags and type, then passes its payload to decodeString, which joins the selected prefix
 * with the decoded text.
 */
package app.scanner;

public final class StringTable7 extends TextDecoder {
    /**
     * 34 entries with index 0 null, filled once and shared by every decodeString call.
     */
    public static final String[] STRINGS;

    // Builds the table of prefixes that decodeString prepends to a record's text.
    static {
        // The array size sets which first-byte values can pick a prefix: 0 to 33.
        String[] table = new String[34];
        // A leading byte of 0 therefore adds no prefix.
        table[0] = null;
        // Every inline loop below follows one pattern: CharCursor walks the source,
        // CharCodec.kindOf picks a codec per character, the value is shifted by a key tied to the
        // position len, and the same codec re-encodes it. Here at position 2 the value drops by
        // keyA + 2 + keyB.
        short keyA = (short) (BaseKey.value() ^ 0x1fda);
        short keyB = (short) (BaseKey.value() ^ 0x4f51);
        // One slot per source character; new String keeps only the len slots filled.
        int[] buffer1 = new int["".length()];
        int len1 = 0;
        for (CharCursor cursor = new CharCursor(""); cursor.hasNext();) {
            int c = cursor.nextChar();
            CharCodec mode = CharCodec.kindOf(c);
            buffer1[len1] = mode.encode(mode.decode(c) - (keyA + len1) - keyB);
            len1++;
        }
        table[1] = new String(buffer1, 0, len1);
        table[2] = ScannerHelpers.decodeSubtract("", (short) (ShiftKey.value() ^ 0x5ca));
        table[3] = ScannerHelpers.decodeAddDifference("", (short) (MaskKey.value() ^ 0x2b0d), (short) (MaskKey.value() ^ 0x61e8));
        // Cycles through KeyTable.keys by len % keys.length: position 3 subtracts keys[3 %
        // keys.length] XOR (3 * keySalt2 + keySalt).
        short keySalt = (short) (MaskKey.value() ^ 0x6952);
        short keySalt2 = (short) (MaskKey.value() ^ 0xdce);
        int[] buffer4 = new int["".length()];
        int len4 = 0;
        for (CharCursor cursor = new CharCursor(""); cursor.hasNext();) {
            int c = cursor.nextChar();
            CharCodec mode = CharCodec.kindOf(c);
            int value = mode.decode(c);
            short[] keysM = KeyTable.keys;
            short keyM = keysM[len4 % keysM.length];
            buffer4[len4] = mode.encode(value - (keyM ^ ((len4 * keySalt2) + keySalt)));
            len4++;
        }
        table[4] = new String(buffer4, 0, len4);
        table[5] = Mixer.decodeStringTable("", (short) (OffsetKey.value() ^ 0xfffff95c));
        // Position len subtracts (len * keyY) XOR keyX, which is keyX alone at position 0.
        short keyX = (short) (StepKey.value() ^ 0x2387);
        short keyY = (short) (StepKey.value() ^ 0x5a3a);
        int[] buffer6 = new int["".length()];
        int len6 = 0;
        for (CharCursor cursor = new CharCursor(""); cursor.hasNext();) {
            int c = cursor.nextChar();
            CharCodec mode = CharCodec.kindOf(c);
            buffer6[len6] = mode.encode(mode.decode(c) - ((len6 * keyY) ^ keyX));
            len6++;
        }
        table[6] = new String(buffer6, 0, len6);
        table[7] = ScanUtils.decodeOffset("", (short) (OffsetKey.value() ^ 0xffff8e55), (short) (OffsetKey.value() ^ 0xffff80d9));
        // Subtracts three times keyDiff2 plus the position.
        short keyDiff2 = (short) (StepKey.value() ^ 0x1c36);
        int[] buffer8 = new int["".length()];
        int len8 = 0;
        for (CharCursor cursor = new CharCursor(""); cursor.hasNext();) {
            int c = cursor.nextChar();
            CharCodec mode = CharCodec.kindOf(c);
            buffer8[len8] = mode.encode(mode.decode(c) - (keyDiff2 + keyDiff2 + keyDiff2 + len8));
            len8++;
        }
        table[8] = new String(buffer8, 0, len8);
        // Adds shift, the position and xorKey to each value.
        short shift = (short) (ShiftKey.value() ^ 0x4608);
        short xorKey = (short) (ShiftKey.value() ^ 0x2f66);
        int[] buffer9 = new int["".length()];
        int len9 = 0;
        for (CharCursor cursor = new CharCursor(""); cursor.hasNext();) {
            int c = cursor.nextChar();
            CharCodec mode = CharCodec.kindOf(c);
            buffer9[len9] = mode.encode(shift + len9 + mode.decode(c) + xorKey);
            len9++;
        }
        table[9] = new String(buffer9, 0, len9);
        table[10] = ApkIntegrityChecker.decodeMixed("", (short) (ShiftKey.value() ^ 0x1227), (short) (ShiftKey.value() ^ 0x6d9b));
        table[11] = CryptoUtil.decodeXorStringB("", (short) (ShiftKey.value() ^ 0x56b5));
        table[12] = ScannerHelpers.decodeIndexXor("", (short) (StepKey.value() ^ 0x586d), (short) (StepKey.value() ^ 0x48d));
        // Subtracts xorIndex XOR len: the full xorIndex at position 0, xorIndex with its lowest
        // bit flipped at position 1.
        short xorIndex = (short) (SaltKey.value() ^ 0x2366);
        int[] buffer13 = new int["".length()];
        int len13 = 0;
        for (CharCursor cursor = new CharCursor(""); cursor.hasNext();) {
            int c = cursor.nextChar();
            CharCodec mode = CharCodec.kindOf(c);
            buffer13[len13] = mode.encode(mode.decode(c) - (xorIndex ^ len13));
            len13++;
        }
        table[13] = new String(buffer13, 0, len13);
        table[14] = ApkIntegrityChecker.decodeOffset("", (short) (StepKey.value() ^ 0x5eac));
        // Same form as slot 4, but the KeyTable entry is XORed with keySaltPair + len.
        short keySaltPair = (short) (ShiftKey.value() ^ 0x33ae);
        int[] buffer15 = new int["".length()];
        int len15 = 0;
        for (CharCursor cursor = new CharCursor(""); cursor.hasNext();) {
            int c = cursor.nextChar();
            CharCodec mode = CharCodec.kindOf(c);
            int value = mode.decode(c);
            short[] keysM = KeyTable.keys;
            short keyM = keysM[len15 % keysM.length];
            buffer15[len15] = mode.encode(value - (keyM ^ (keySaltPair + len15)));
            len15++;
        }
        table[15] = new String(buffer15, 0, len15);
        // Adds xorIndex2 plus the position.
        short xorIndex2 = (short) (SeedKey.value() ^ 0xffffdb2c);
        int[] buffer16 = new int["".length()];
        int len16 = 0;
        for (CharCursor cursor = new CharCursor(""); cursor.hasNext();) {
            int c = cursor.nextChar();
            CharCodec mode = CharCodec.kindOf(c);
            buffer16[len16] = mode.encode(xorIndex2 + len16 + mode.decode(c));
            len16++;
        }
        table[16] = new String(buffer16, 0, len16);
        table[17] = Mixer.decodeStringSum("", (short) (BaseKey.value() ^ 0x1cb8));
        table[18] = Mixer.decodeStringKey("", (short) (SeedKey.value() ^ 0xffffe62b));
        table[19] = ScanUtils.decodeShifted("", (short) (BaseKey.value() ^ 0x28c1), (short) (BaseKey.value() ^ 0x786b));
        // Subtracts keySalt3 plus the position.
        short keySalt3 = (short) (BaseKey.value() ^ 0x126e);
        int[] buffer20 = new int["".length()];
        int len20 = 0;
        for (CharCursor cursor = new CharCursor(""); cursor.hasNext();) {
            int c = cursor.nextChar();
            CharCodec mode = CharCodec.kindOf(c);
            buffer20[len20] = mode.encode(mode.decode(c) - (keySalt3 + len20));
            len20++;
        }
        table[20] = new String(buffer20, 0, len20);
        table[21] = ScannerHelpers.decodeAddDifference("", (short) (ShiftKey.value() ^ 0x1132), (short) (ShiftKey.value() ^ 0x3b47));
        table[22] = ScanUtils.decodeKeyed("", (short) (OffsetKey.value() ^ 0xffffe56f), (short) (OffsetKey.value() ^ 0xffffe18d));
        table[23] = Mixer.decodeStringTable("", (short) (ShiftKey.value() ^ 0x10a8));
        table[24] = Mixer.decodeStringTwoKeys("", (short) (BaseKey.value() ^ 0x4d12), (short) (BaseKey.value() ^ 0x262c));
        // Net shift is keyDiff4 - keyDiff3 - len, falling by one per position.
        short keyDiff3 = (short) (BaseKey.value() ^ 0x2a54);
        short keyDiff4 = (short) (BaseKey.value() ^ 0x2f51);
        int[] buffer25 = new int["".length()];
        int len25 = 0;
        for (CharCursor cursor = new CharCursor(""); cursor.hasNext();) {
            int c = cursor.nextChar();
            CharCodec mode = CharCodec.kindOf(c);
            buffer25[len25] = mode.encode(mode.decode(c) - (keyDiff3 + len25) + keyDiff4);
            len25++;
        }
        table[25] = new String(buffer25, 0, len25);
        // Subtracts three times keyTriple plus the position, the slot 8 form with another key.
        short keyTriple = (short) (BaseKey.value() ^ 0x2b7f);
        int[] buffer26 = new int["".length()];
        int len26 = 0;
        for (CharCursor cursor = new CharCursor(""); cursor.hasNext();) {
            int c = cursor.nextChar();
            CharCodec mode = CharCodec.kindOf(c);
            buffer26[len26] = mode.encode(mode.decode(c) - (keyTriple + keyTriple + keyTriple + len26));
            len26++;
        }
        table[26] = new String(buffer26, 0, len26);
        // Adds keyQuad + keyQuad2 + len to each value.
        short keyQuad = (short) (SaltKey.value() ^ 0x331c);
        short keyQuad2 = (short) (SaltKey.value() ^ 0x6689);
        int[] buffer27 = new int["".length()];
        int len27 = 0;
        for (CharCursor cursor = new CharCursor(""); cursor.hasNext();) {
            int c = cursor.nextChar();
            CharCodec mode = CharCodec.kindOf(c);
            buffer27[len27] = mode.encode(keyQuad + len27 + mode.decode(c) + keyQuad2);
            len27++;
        }
        table[27] = new String(buffer27, 0, len27);
        // Adds keys[len % keys.length] XOR (2 * keyCross + len * keyCross2).
        short keyCross = (short) (BaseKey.value() ^ 0x10b3);
        short keyCross2 = (short) (BaseKey.value() ^ 0x66a5);
        int[] buffer28 = new int["".length()];
        int len28 = 0;
        for (CharCursor cursor = new CharCursor(""); cursor.hasNext();) {
            int c = cursor.nextChar();
            CharCodec mode = CharCodec.kindOf(c);
            int value = mode.decode(c);
            short[] keysM = KeyTable.keys;
            short keyM = keysM[len28 % keysM.length];
            buffer28[len28] = mode.encode((keyM ^ (keyCross + keyCross + (len28 * keyCross2))) + value);
            len28++;
        }
        table[28] = new String(buffer28, 0, len28);
        // Adds keyXorOnly XOR len to each value.
        short keyXorOnly = (short) (SeedKey.value() ^ 0xffffe782);
        int[] buffer29 = new int["".length()];
        int len29 = 0;
        for (CharCursor cursor = new CharCursor(""); cursor.hasNext();) {
            int c = cursor.nextChar();
            CharCodec mode = CharCodec.kindOf(c);
            buffer29[len29] = mode.encode((keyXorOnly ^ len29) + mode.decode(c));
            len29++;
        }
        table[29] = new String(buffer29, 0, len29);
        table[30] = ScannerHelpers.decodeIndexXor("", (short) (ShiftKey.value() ^ 0x770a), (short) (ShiftKey.value() ^ 0x488e));
        table[31] = ScannerHelpers.decodeXorIndex("", (short) (PadKey.value() ^ 0x252e));
        table[32] = ApkIntegrityChecker.decodeOffset("", (short) (StepKey.value() ^ 0x54cc));
        table[33] = ApkIntegrityChecker.decodeRotated("", (short) (StepKey.value() ^ 0x2840));
        // Assigned only after all 34 slots are set.
        STRINGS = table;
    }

    /**
     * Returns null when content is null, the bytes do not parse, the record is not both
     * message-begin and message-end, or its type differs from the expected text. Otherwise it
     * returns the decodeString result, with null as the second UrlSpec argument.
     */
    public static UrlSpec parseRecord(Payload payload) {
        UrlSpec urlSpec = null;
        byte[] content = payload.getContent();
        if (content != null) {
            // Parsing starts at offset 0, so only the first record in content is examined.
            NdefRecord2 ndefRecord = NdefRecord2.parse(content, 0);
            if (ndefRecord != null && ndefRecord.isMessageBegin() && ndefRecord.isMessageEnd() && ndefRecord.getType().equals(Mixer.decodeStringSum("", (short) (BaseKey.value() ^ 0x1170)))) {
                String url = decodeString(ndefRecord.getPayload());
                urlSpec = new UrlSpec(url, null);
            }
        }
        return urlSpec;
    }

    // The first byte selects a prefix from STRINGS, the remaining bytes are the text.
    public static String decodeString(byte[] bArr) {
        // Masking with 255 reads the byte unsigned, 0 to 255; bArr needs at least one byte because
        // this read is unconditional. Example: first byte 0x85 gives 133, past STRINGS, so no
        // prefix is used.
        int offset = bArr[0] & 255;
        String prefix = null;
        if (offset < STRINGS.length) {
            prefix = STRINGS[offset];
        }
        // The count excludes the prefix byte, so a one-byte array asks decodeBytes for 0 bytes.
        int length = bArr.length - 1;
        // Builds the fourth decodeBytes argument by adding keySeed plus the position to each
        // character, as the table loops do.
        short keySeed = (short) (SeedKey.value() ^ 0xffffed1c);
        int[] buffer = new int["".length()];
        int len = 0;
        for (CharCursor cursor = new CharCursor(""); cursor.hasNext();) {
            int c = cursor.nextChar();
            CharCodec mode = CharCodec.kindOf(c);
            buffer[len] = mode.encode(keySeed + len + mode.decode(c));
            len++;
        }
        String text = TextDecoder.decodeBytes(bArr, 1, length, new String(buffer, 0, len));
        // A null prefix, from slot 0 or an out-of-range index, leaves the text alone; first byte 3
        // yields STRINGS[3] followed by the text.
        return prefix != null ? prefix + text : text;
    }
}
