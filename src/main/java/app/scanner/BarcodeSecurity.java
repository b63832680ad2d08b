/*
 * Maps text values to the Code 39 decoder security level of a ScannerConfig and back.
 * setSecurityLevel compares the given value with up to four strings, each built at call time from
 * a literal and a key taken from a helper such as KeyOffset or KeyTwist, and sets LEVEL_0 through
 * LEVEL_3 on the first match, returning false when none match. getSecurityLevelName switches on
 * the current level and builds one string per level, returning null for any other level. A static
 * block sets four string constants once, when the class loads.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class BarcodeSecurity extends BaseConfig {

    /**
     * Assigned once in the static block below; each comes from a different transform and key pair,
     * so they need not share length or form.
     */
    public static final String KEY_A;
    public static final String KEY_B;
    public static final String KEY_C;
    public static final String KEY_D;

    static {
        // firstKey keeps only the low 16 bits of KeyOffset XOR this mask, so a result such as
        // 0x18000 becomes the negative short -32768.
        int firstMask = KeyShift.get() ^ (0x2a4162eb ^ 0x7d7bbb5c);
        short firstKey = (short) (KeyOffset.get() ^ firstMask);
        int[] firstChars = new int["6".length()];
        CodePointReader firstSource = new CodePointReader("6");
        int firstLength = 0;
        while (firstSource.hasNext()) {
            int codePoint = firstSource.next();
            CharMapper mapper = CharMapper.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = KeyTable.VALUES;
            // Because + binds tighter than ^, the offset added to each character's index is
            // table[i % len] XOR (2 * firstKey + i). For example, with firstKey 3 at position 1 it
            // is table[1] ^ 7. The modulo cycles the table when the source is longer than it.
            firstChars[firstLength] = mapper.fromIndex((table[firstLength % table.length] ^ firstKey + firstKey + firstLength) + index);
            firstLength++;
        }
        KEY_A = new String(firstChars, 0, firstLength);
        // The remaining constants come from helper routines, with key values formed the same way
        // from KeyPivot, KeyBase and KeyOffset/KeySpin masks.
        KEY_B = StringDeobfuscator.deobfuscateKeyed("", (short) (KeyPivot.get() ^ (0x38bc25bb ^ 0xc743f7c1)),
                (short) (KeyPivot.get() ^ (0x1866fe0b ^ 0x82e55be ^ 0xefb73ed7)));
        KEY_C = StringDescrambler.descrambleReversed("\n", (short) (KeyBase.get() ^ (0x1a0360e5 ^ 0x6618d016 ^ 0x7c1b81d8)),
                (short) (KeyBase.get() ^ (0x72005506 ^ 0x11429109 ^ 0x6342a0a1)));
        int lastMask = KeySpin.get() ^ (0x301df7a ^ 0x8bf44e5f);
        KEY_D = StringUnscrambler.unscrambleRotated("", (short) (KeyOffset.get() ^ lastMask));
    }

    public static boolean setSecurityLevel(final ScannerConfig config, final String actualValue) {
        // Stays true unless every candidate fails; the level is written only on a match, so a
        // false return leaves the configured level as it was.
        boolean securitySet = true;

        // Each later candidate is built only after the earlier comparison fails, in the fixed
        // order LEVEL_0 to LEVEL_3, and each uses its own key, so the first equal string decides.
        short level0Key = (short) (KeyOffset.get() ^ 0xffff9dbf);
        int[] level0Chars = new int["".length()];
        CodePointReader level0Source = new CodePointReader("");
        int level0Length = 0;
        while (level0Source.hasNext()) {
            int codePoint = level0Source.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Subtracts key XOR position from each index, the opposite direction to the additive
            // offsets in the static block.
            level0Chars[level0Length] = mapper.fromIndex(mapper.toIndex(codePoint) - (level0Key ^ level0Length));
            level0Length++;
        }
        // actualValue must be non-null: equals is called on it, so null raises
        // NullPointerException.
        if (actualValue.equals(new String(level0Chars, 0, level0Length))) {
            config.decoderParams.code39.securityLevel = ScannerConfig.SecurityLevel.LEVEL_0;

        } else {
            short level1Key = (short) (KeyShift.get() ^ 0x7f7b);
            int[] level1Chars = new int["".length()];
            CodePointReader level1Source = new CodePointReader("");
            int level1Length = 0;
            while (level1Source.hasNext()) {
                int codePoint = level1Source.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // The offset added is three times the key plus the position.
                level1Chars[level1Length] = mapper.fromIndex(level1Key + level1Key + level1Key + level1Length + mapper.toIndex(codePoint));
                level1Length++;
            }
            if (actualValue.equals(new String(level1Chars, 0, level1Length))) {
                config.decoderParams.code39.securityLevel = ScannerConfig.SecurityLevel.LEVEL_1;

            } else {
                short level2Key = (short) (KeyTwist.get() ^ 0x7693);
                int[] level2Chars = new int["".length()];
                CodePointReader level2Source = new CodePointReader("");
                int level2Length = 0;
                while (level2Source.hasNext()) {
                    int codePoint = level2Source.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    int index = mapper.toIndex(codePoint);
                    short[] table = KeyTable.VALUES;
                    // Subtracts table[i % len] XOR (key + i), since + binds before ^.
                    level2Chars[level2Length] = mapper.fromIndex(index - (table[level2Length % table.length] ^ level2Key + level2Length));
                    level2Length++;
                }
                if (actualValue.equals(new String(level2Chars, 0, level2Length))) {
                    config.decoderParams.code39.securityLevel = ScannerConfig.SecurityLevel.LEVEL_2;

                } else if (actualValue.equals(StringCipher.decodeRotated("", (short) (KeyStride.get() ^ 0x17e5)))) {
                    config.decoderParams.code39.securityLevel = ScannerConfig.SecurityLevel.LEVEL_3;

                } else {
                    securitySet = false;
                }
            }
        }

        return securitySet;
    }

    public static String getSecurityLevelName(final ScannerConfig config) {
        String level = null;

        // A null securityLevel makes this enum switch throw NullPointerException; any level
        // besides the four listed falls to default and null is returned.
        switch (config.decoderParams.code39.securityLevel) {
            case LEVEL_0:
                level = StringCipher.decodeKeyed("", (short) (KeyShift.get() ^ 0x2b54), (short) (KeyShift.get() ^ 0x5fe8));
                break;

            case LEVEL_1:
                level = StringUnscrambler.unscrambleKeyed(" ", (short) (KeyMask.get() ^ 0x2ec1), (short) (KeyMask.get() ^ 0x2662));
                break;

            case LEVEL_2:
                level = StringCipher.decode("$", (short) (KeyPivot.get() ^ 0xffffebd1));
                break;

            case LEVEL_3: {
                short level3Base = (short) (KeyMask.get() ^ 0x31d7);
                short level3Step = (short) (KeyMask.get() ^ 0x7cc7);
                int[] level3Chars = new int["".length()];
                CodePointReader level3Source = new CodePointReader("");
                int level3Length = 0;
                while (level3Source.hasNext()) {
                    int codePoint = level3Source.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // The offset is (i * step) XOR base, because * binds before ^; at i = 2 with
                    // step 5 and base 1 it is 10 ^ 1 = 11.
                    level3Chars[level3Length] = mapper.fromIndex((level3Length * level3Step ^ level3Base) + mapper.toIndex(codePoint));
                    level3Length++;
                }
                level = new String(level3Chars, 0, level3Length);
                break;
            }

            default:
                break;
        }

        return level;
    }
}
