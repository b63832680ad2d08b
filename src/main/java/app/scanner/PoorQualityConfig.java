/*
 * Converts between level names and the camera poor-quality decode effort level of an EMDK
 * ScannerConfig. The setter matches the name, ignoring case, against names for LEVEL_0 through
 * LEVEL_3 built at call time, in ascending order, and writes the first level that matches. The
 * getter returns a name for the stored level. KEY, NAME, TITLE and DESCRIPTION are set once in the
 * static initializer.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class PoorQualityConfig {
    public static final String KEY;
    public static final String NAME;
    public static final String TITLE;
    public static final String DESCRIPTION;

    /**
     * Returns false and leaves config unchanged when no level name matches. Each later name is
     * built only after the earlier comparisons fail. A null level throws NullPointerException.
     */
    public static boolean setPoorQualityLevel(ScannerConfig config, String level) {
        boolean success = true;
        // Both reads are cut to 16 bits. Because + and * bind tighter than ^, the loop adds
        // keys[index % keys.length] ^ (first + first + index * step). With first 2, step 3, index
        // 1 and table entry 0, each code grows by 7.
        short first = (short) (SeedRandom.getSeedValue() ^ 0x41cd);
        short step = (short) (SeedRandom.getSeedValue() ^ 0x29b4);
        int[] level0 = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int current = cursor.nextChar();
            CharKind kind = CharKind.kindOf(current);
            int decoded = kind.decode(current);
            short[] keys = KeyTable.keys;
            level0[index] = kind.encode((keys[index % keys.length] ^ first + first + index * step) + decoded);
            index++;
        }
        if (level.equalsIgnoreCase(new String(level0, 0, index))) {
            config.readerParams.readerSpecific.cameraSpecific.poorQualityDecodeEffortLevel = ScannerConfig.PoorQualityDecodeEffortLevel.LEVEL_0;
        } else if (level.equalsIgnoreCase(CryptoUtil.decodeSingleKey("", (short) (SeedRandom.getSeedValue() ^ 0x1486)))) {
            config.readerParams.readerSpecific.cameraSpecific.poorQualityDecodeEffortLevel = ScannerConfig.PoorQualityDecodeEffortLevel.LEVEL_1;
        } else {
            short base = (short) (XorKeySource.getSeedInt() ^ 0x2511);
            short factor = (short) (XorKeySource.getSeedInt() ^ 0x3d3a);
            int[] level2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int index2 = 0;
            while (cursor2.hasNext()) {
                int current = cursor2.nextChar();
                CharKind kind = CharKind.kindOf(current);
                // Multiplication binds before ^, so the added term is (index2 * factor) ^ base; at
                // index 0 it is base itself.
                level2[index2] = kind.encode((index2 * factor ^ base) + kind.decode(current));
                index2++;
            }
            if (level.equalsIgnoreCase(new String(level2, 0, index2))) {
                config.readerParams.readerSpecific.cameraSpecific.poorQualityDecodeEffortLevel = ScannerConfig.PoorQualityDecodeEffortLevel.LEVEL_2;
            } else if (level.equalsIgnoreCase(ScannerHelpers.decodeSingle("", (short) (SeedSource.getSeedInt() ^ 0x1d00)))) {
                config.readerParams.readerSpecific.cameraSpecific.poorQualityDecodeEffortLevel = ScannerConfig.PoorQualityDecodeEffortLevel.LEVEL_3;
            } else {
                success = false;
            }
        }
        return success;
    }

    public static String getPoorQualityLevel(ScannerConfig config) {
        // Unhandled enum values give null, and a null level field makes the switch throw
        // NullPointerException.
        switch (config.readerParams.readerSpecific.cameraSpecific.poorQualityDecodeEffortLevel) {
            case LEVEL_0:
                return TextDecoder.decodeTwoKeys("", (short) (MersenneTwister.nextInt() ^ 0xffff8c43), (short) (MersenneTwister.nextInt() ^ 0xfffffa4e));
            case LEVEL_1:
                return ScanUtils.decodePair("", (short) (SeedSource.getSeedInt() ^ 0xac), (short) (SeedSource.getSeedInt() ^ 0xf1b));
            case LEVEL_2: {
                short key = (short) (XorShiftRandom.getSeedInt() ^ 0x18d0);
                int[] array = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int current = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(current);
                    // The key counts three times here: with key 4 and index 2 each code drops by
                    // 14.
                    array[index] = kind.encode(kind.decode(current) - (key + key + key + index));
                    index++;
                }
                return new String(array, 0, index);
            }
            case LEVEL_3:
                return CryptoUtil.decodeKeyPair("", (short) (SeedRandom.getSeedValue() ^ 0x43f4), (short) (SeedRandom.getSeedValue() ^ 0x1ef1));
            default:
                return null;
        }
    }

    static {
        // Executed once at class initialization and assigns each final field exactly once. The
        // seed reads are XORed with masks and cast, which keeps only the low 16 bits.
        int mask = SeedRandom.getSeedValue() ^ 0xa1ab4196;
        KEY = ScannerHelpers.decodeSubtract("", (short) (SeedSource.getSeedInt() ^ mask));
        NAME = ScannerHelpers.decodeAddDifference("", (short) (ScrambledRandom.getSeedInt() ^ (0x6ad4bb6 ^ 0x6ad37dc)),
                (short) (ScrambledRandom.getSeedInt() ^ (0x78db3966 ^ 0x56da2272 ^ 0x2e01179b)));
        TITLE = ScanUtils.decodeKeyed("", (short) (SeedRandom.getSeedValue() ^ (0x64589daa ^ 0x6458c625)),
                (short) (SeedRandom.getSeedValue() ^ (0xfe62cac ^ 0xfe63747)));
        short keyC = (short) (XorShiftRandom.getSeedInt() ^ (0x2626e385 ^ 0x1fd6bd32 ^ 0x39f04003));
        int[] array = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int current = cursor.nextChar();
            CharKind kind = CharKind.kindOf(current);
            int decoded = kind.decode(current);
            short[] keys = KeyTable.keys;
            int keyValue = keys[index % keys.length];
            // keyC is doubled before the XOR with the table entry: with keyC 5, index 1 and entry
            // 0 the code grows by 11. The table index wraps after keys.length characters.
            int shifted = keyC + keyC + index;
            int result = (keyValue ^ shifted) + decoded;
            array[index] = kind.encode(result);
            index++;
        }
        DESCRIPTION = new String(array, 0, index);
    }
}
