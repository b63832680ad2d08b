/*
 * Maps between text names for poor-quality decode effort and the
 * ScannerConfig.PoorQualityDecodeEffortLevel values LEVEL_0 to LEVEL_3. applyDecodeLevel matches a
 * name case-insensitively and writes the chosen level into the imager-specific reader params of
 * the given config. getDecodeLevel reads that same field back and returns a name for it. The names
 * and the four public KEY constants are built at run time from seed-derived keys, either by helper
 * routines or by inline loops that shift each character.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class DecodeLevels {

    /**
     * Each key argument is the low 16 bits, after the short cast, of a seed value XORed with
     * constant terms that fold to one number at compile time.
     */
    public static final String KEY_0 = ScannerHelpers.decodeXorIndex("", (short) (XorShiftRandom.getSeedInt() ^ (0x14d230e2 ^ 0xbc174427) ^ ScrambledRandom.getSeedInt()));
    public static final String KEY_1 = ApkIntegrityChecker.decodeOffset("", (short) (PseudoRandom.getSeed() ^ (0x491a082b ^ 0x77b50f54 ^ 0xc150cfcb)));
    public static final String KEY_2 = ApkIntegrityChecker.decodeRotated("", (short) (SeedSource.getSeedInt() ^ (0x671846f3 ^ 0x59af7305) ^ XorKeyD.keyValue()));
    public static final String KEY_3 = CryptoUtil.decodeXorStringA("", (short) (ScrambledRandom.getSeedInt() ^ (0x17c8334 ^ 0x17cb79e)));

    /**
     * ApplyDecodeLevel changes Scanner Decode Level.
     * @param conf Scanner Config reference
     * @param decodeLevel  Decode Level that needs to be applied
     * @return true if the decode level is recognised and applied
     */
    public static boolean applyDecodeLevel(ScannerConfig conf, String decodeLevel) {
        ScannerConfig.PoorQualityDecodeEffortLevel effortLevel;
        // A null decodeLevel throws NullPointerException here, because equalsIgnoreCase is called
        // on it before any other check.
        if (decodeLevel.equalsIgnoreCase(ScannerHelpers.decodeAddDifference("", (short)(PcgRandom.getSalt() ^ 0x682d), (short)(PcgRandom.getSalt() ^ 0x71c1)))) {
            effortLevel = ScannerConfig.PoorQualityDecodeEffortLevel.LEVEL_0;
        } else {
            short key = (short)(ScrambledRandom.getSeedInt() ^ 0x2450);
            short step = (short)(ScrambledRandom.getSeedInt() ^ 0x79e4);
            int[] chars = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharShifter shifter = CharShifter.of(codePoint);
                int index = shifter.toIndex(codePoint);
                short[] keys = ShiftTable.KEYS;
                // Java binds ^ more loosely than * and +, so the amount subtracted is keys[count %
                // keys.length] ^ (count * step + key), and the modulo cycles through the table;
                // with a table entry of 6, count 2, step 3 and key 5, that is 6 ^ 11 = 13, so the
                // index drops by 13.
                chars[count] = shifter.fromIndex(index - (keys[count % keys.length] ^ count * step + key));
                count++;
            }
            if (decodeLevel.equalsIgnoreCase(new String(chars, 0, count))) {
                effortLevel = ScannerConfig.PoorQualityDecodeEffortLevel.LEVEL_1;
            } else if (decodeLevel.equalsIgnoreCase(Mixer.decodeStringTable("", (short)(XorKeyD.keyValue() ^ 0x4074)))) {
                effortLevel = ScannerConfig.PoorQualityDecodeEffortLevel.LEVEL_2;
            } else if (decodeLevel.equalsIgnoreCase(Mixer.decodeStringTwoKeys("", (short)(XorKeyD.keyValue() ^ 0x6bd9), (short)(XorKeyD.keyValue() ^ 0x59e4)))) {
                effortLevel = ScannerConfig.PoorQualityDecodeEffortLevel.LEVEL_3;
            } else {
                // An unmatched name returns false before the assignment below, so the config's
                // effort level is left unchanged.
                return false;
            }
        }

        // Only the in-memory config object is changed here; nothing in this method pushes the
        // config to a scanner.
        conf.readerParams.readerSpecific.imagerSpecific.poorQualityDecodeEffortLevel = effortLevel;
        return true;
    }

    /**
     * getDecodeLevel looks up the current Decode Level.
     * @param conf      Scanner Config variable
     * @return          the current Decode Level, or null if it is not one of the known levels
     */
    public static String getDecodeLevel(ScannerConfig conf) {
        String decodeLevel;

        // A null effort level in the config throws NullPointerException at this switch.
        switch (conf.readerParams.readerSpecific.imagerSpecific.poorQualityDecodeEffortLevel) {
            case LEVEL_0:
                decodeLevel = Mixer.decodeStringSum("", (short)(RandomSource2.getSeedValue() ^ 0x54));
                break;
            case LEVEL_1: {
                short key = (short)(PseudoRandom.getSeed() ^ 0xffffccb4);
                int[] chars = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharShifter shifter = CharShifter.of(codePoint);
                    // The shift for each character is twice the key plus the character's position.
                    chars[count] = shifter.fromIndex(shifter.toIndex(codePoint) - (key + key + count));
                    count++;
                }
                decodeLevel = new String(chars, 0, count);
                break;
            }
            case LEVEL_2:
                decodeLevel = ScanUtils.decodeShifted("", (short)(XorKeyD.keyValue() ^ 0x7620), (short)(XorKeyD.keyValue() ^ 0x27d6));
                break;
            case LEVEL_3: {
                short key = (short)(ScrambledRandom.getSeedInt() ^ 0x6ea4);
                int[] chars = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharShifter shifter = CharShifter.of(codePoint);
                    // Here the shift is the key plus the character's position.
                    chars[count] = shifter.fromIndex(shifter.toIndex(codePoint) - (key + count));
                    count++;
                }
                decodeLevel = new String(chars, 0, count);
                break;
            }
            // Any enum value other than the four handled cases gives null, so callers must check
            // for null.
            default:
                decodeLevel = null;
                break;
        }
        return decodeLevel;
    }
}
