/*
 * Maps a text value to the UCC link mode of the composite AB decoder settings in a ScannerConfig,
 * and maps it back again. applyUccLinkMode compares the value, ignoring case, against three names
 * rebuilt at run time from encoded literals and seed-derived keys. getUccLinkModeName switches on
 * the stored mode to rebuild the matching name. Three labels are also rebuilt once in the static
 * initializer, on first use of the class.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class UccLinkOptions extends BaseConfig {
    /**
     * Set once in the static initializer and fixed from then on.
     */
    public static final String labelFirst;
    public static final String labelSecond;
    public static final String labelThird;

    static {
        // firstKey and firstStep come from two separate KeySourceB.nextInt() calls, key first.
        // Each is XORed with a mask drawn from a different seed provider.
        int firstMask = SeedKeyC.getSeedValue() ^ 0x5e54dd0a;
        int firstStepMask = FieldKeyProvider.getSeedInt() ^ (0x1a2bf689 ^ 0xdb63295b);
        short firstKey = (short) (KeySourceB.nextInt() ^ firstMask);
        short firstStep = (short) (KeySourceB.nextInt() ^ firstStepMask);
        int[] firstChars = new int["".length()];
        CodePointCursor firstCursor = new CodePointCursor("");
        int firstIndex = 0;
        while (firstCursor.hasNext()) {
            int ch = firstCursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            int value = codec.toInt(ch);
            short[] table = DecodeTable.KEYS;
            // Addition binds before XOR, so the subtracted shift is the table entry XORed with
            // (position × step + key). For example, entry 4, position 1, step 2 and key 3 subtract
            // 4 XOR 5 = 1. The table index wraps around by modulo.
            firstChars[firstIndex] = codec.fromInt(value - (table[firstIndex % table.length] ^ firstIndex * firstStep + firstKey));
            firstIndex++;
        }
        labelFirst = new String(firstChars, 0, firstIndex);

        // The mask uses the KeyC salt, while the key itself comes from SeedKeyC.
        int secondMask = KeyC.getSalt() ^ (0x756ed4b4 ^ 0x57969b18);
        short secondKey = (short) (SeedKeyC.getSeedValue() ^ secondMask);
        int[] secondChars = new int["".length()];
        CodePointCursor secondCursor = new CodePointCursor("");
        int secondIndex = 0;
        while (secondCursor.hasNext()) {
            int ch = secondCursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            int value = codec.toInt(ch);
            short[] table = DecodeTable.KEYS;
            // Adds the table entry XORed with (2 × key + position). For example, entry 1, key 1
            // and position 0 add 1 XOR 2 = 3.
            secondChars[secondIndex] = codec.fromInt((table[secondIndex % table.length] ^ secondKey + secondKey + secondIndex) + value);
            secondIndex++;
        }
        labelSecond = new String(secondChars, 0, secondIndex);

        // Both DualKeyDecoder keys come from KeySourceB.nextInt(), read key first, each with a
        // mask from another provider.
        int thirdMask = KeyC.getSalt() ^ (0x1a994e0c ^ 0xc79ed6de);
        int thirdStepMask = SeedKeyC.getSeedValue() ^ (0x2a240af3 ^ 0x7470cf55);
        labelThird = DualKeyDecoder.decode("",
                (short) (KeySourceB.nextInt() ^ thirdMask),
                (short) (KeySourceB.nextInt() ^ thirdStepMask));
    }

    /**
     * Writes LINK_FLAG_IGNORED, ALWAYS_LINKED or AUTO_DISCRIMINATE for the first name that matches
     * mode ignoring case, and returns true. When none matches, it returns false and leaves the
     * config unchanged. A null mode throws NullPointerException at the first comparison. Later
     * names are rebuilt only after earlier ones fail.
     */
    public static boolean applyUccLinkMode(ScannerConfig config, String mode) {
        boolean result = true;
        short ignoredKey = (short) (KeySeedB.getKey() ^ 0xce7);
        short ignoredStep = (short) (KeySeedB.getKey() ^ 0x510f);
        int[] ignoredChars = new int["".length()];
        CodePointCursor ignoredCursor = new CodePointCursor("");
        int ignoredIndex = 0;
        while (ignoredCursor.hasNext()) {
            int ch = ignoredCursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            int value = codec.toInt(ch);
            short[] table = DecodeTable.KEYS;
            // Adds the table entry XORed with (2 × key + position × step). For example, entry 6,
            // key 1, position 1 and step 3 add 6 XOR 5 = 3.
            ignoredChars[ignoredIndex] = codec.fromInt((table[ignoredIndex % table.length] ^ ignoredKey + ignoredKey + ignoredIndex * ignoredStep) + value);
            ignoredIndex++;
        }
        if (mode.equalsIgnoreCase(new String(ignoredChars, 0, ignoredIndex))) {
            config.decoderParams.compositeAB.uccLinkMode = ScannerConfig.UccLinkMode.LINK_FLAG_IGNORED;
        } else {
            short linkedKey = (short) (SeedKeyC.getSeedValue() ^ 0x291c);
            int[] linkedChars = new int["".length()];
            CodePointCursor linkedCursor = new CodePointCursor("");
            int linkedIndex = 0;
            while (linkedCursor.hasNext()) {
                int ch = linkedCursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                // Adds key XOR position. With key 4, position 1 adds 5 and position 4 adds 0.
                linkedChars[linkedIndex] = codec.fromInt((linkedKey ^ linkedIndex) + codec.toInt(ch));
                linkedIndex++;
            }
            if (mode.equalsIgnoreCase(new String(linkedChars, 0, linkedIndex))) {
                config.decoderParams.compositeAB.uccLinkMode = ScannerConfig.UccLinkMode.ALWAYS_LINKED;
            } else {
                short autoKey = (short) (KeySeedA.getSeedInt() ^ 0x185e);
                short autoStep = (short) (KeySeedA.getSeedInt() ^ 0x30e6);
                int[] autoChars = new int["".length()];
                CodePointCursor autoCursor = new CodePointCursor("");
                int autoIndex = 0;
                while (autoCursor.hasNext()) {
                    int ch = autoCursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    // Adds (position × step) XOR key. For example, position 3, step 1 and key 2
                    // add 3 XOR 2 = 1.
                    autoChars[autoIndex] = codec.fromInt((autoIndex * autoStep ^ autoKey) + codec.toInt(ch));
                    autoIndex++;
                }
                if (mode.equalsIgnoreCase(new String(autoChars, 0, autoIndex))) {
                    config.decoderParams.compositeAB.uccLinkMode = ScannerConfig.UccLinkMode.AUTO_DISCRIMINATE;
                } else {
                    // Invalid ucc link mode value
                    result = false;
                }
            }
        }
        // Only the final fallback sets result to false.
        return result;
    }

    /**
     * Works the other way from applyUccLinkMode. A null stored mode makes the switch throw
     * NullPointerException, and any unlisted value returns null.
     */
    public static String getUccLinkModeName(ScannerConfig config) {
        String uccLinkMode;
        switch (config.decoderParams.compositeAB.uccLinkMode) {
            case LINK_FLAG_IGNORED: {
                short key = (short) (KeySourceB.nextInt() ^ 0xffffb085);
                short offset = (short) (KeySourceB.nextInt() ^ 0xffffac5f);
                int[] chars = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    // The net change per code point is offset − key − position. For example, key
                    // 2, offset 5 and position 1 add 2.
                    chars[index] = codec.fromInt(codec.toInt(ch) - (key + index) + offset);
                    index++;
                }
                uccLinkMode = new String(chars, 0, index);
                break;
            }
            case ALWAYS_LINKED: {
                short key = (short) (BundleKeyProvider.getSeed() ^ 0xffffbb19);
                int[] chars = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    // Subtracts three times the key plus the position. For example, key 1 and
                    // position 2 subtract 5.
                    chars[index] = codec.fromInt(codec.toInt(ch) - (key + key + key + index));
                    index++;
                }
                uccLinkMode = new String(chars, 0, index);
                break;
            }
            case AUTO_DISCRIMINATE:
                // The bundle seed mixes are masked to 16 bits before the short cast.
                uccLinkMode = StringDecoderD2.decodeXorStringC("",
                        (short) ((BundleKeyProvider.getSeed() ^ 0xffff8664) & 0xffff),
                        (short) ((BundleKeyProvider.getSeed() ^ 0xffffaba4) & 0xffff));
                break;
            // Reached for enum values other than the three handled above.
            default:
                uccLinkMode = null;
                break;
        }
        return uccLinkMode;
    }
}
