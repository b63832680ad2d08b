/*
 * Sets and reads the poor-quality decode effort level of a ScannerConfig's laser reader, mapping
 * one text value to each of LEVEL_0 through LEVEL_3. Both directions build their comparison and
 * result strings at call time, from a string literal and short keys derived from seed getters.
 * Those strings come from decoder helpers or inline loops that shift each code point by a key. The
 * static block fills four public string constants once, when the class loads.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class ScanLevelConfig {
    /**
     * Set once in the static block below and never reassigned.
     */
    public static final String configKeyA;
    public static final String configKeyB;
    public static final String configKeyC;
    public static final String configKeyD;

    static {
        configKeyA = StringDecoder.decodeShifted("", (short) (KeyMaskProvider.getSeedInt() ^ (0x267a6e94 ^ 0xd985a9af)));
        int mask = XorShiftRandom.getSeedInt() ^ 0xa8c546a6;
        short key = (short) (KeySeedProvider.getSeedInt() ^ (0x5f33b7ad ^ 0x5f338903));
        short step = (short) (KeySeedProvider.getSeedInt() ^ mask);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        // The codes array is sized to the source's char length, which a code point count never
        // exceeds, so the write index cannot overrun.
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            // The shift grows with position: for example, with key 5 and step 2 the code point at
            // index 3 moves down by 5 + 3 + 2 = 10.
            codes[length] = codec.fromOffset(codec.toOffset(codePoint) - (key + length) - step);
            length++;
        }
        configKeyB = new String(codes, 0, length);
        // This loop uses a single key and no step, subtracting key plus index from each offset.
        short key2 = (short) (KeySeedSource.getSeedInt() ^ (0x2779664c ^ 0x1d04e632 ^ 0x3a7dc606));
        int[] codes2 = new int["".length()];
        CodePointIterator iterator2 = new CodePointIterator("");
        int length2 = 0;
        while (iterator2.hasNext()) {
            int codePoint = iterator2.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            codes2[length2] = codec.fromOffset(codec.toOffset(codePoint) - (key2 + length2));
            length2++;
        }
        configKeyC = new String(codes2, 0, length2);
        int mask3 = KeySeedProvider.getSeedInt() ^ (0x290e14df ^ 0x17b95534);
        short key3 = (short) (KeyMaskSource.getSeedInt() ^ mask3);
        short step3 = (short) (KeyMaskSource.getSeedInt() ^ (0x7fca528c ^ 0x2189e00e ^ 0x5e43baa1));
        int[] codes3 = new int["".length()];
        CodePointIterator iterator3 = new CodePointIterator("");
        int length3 = 0;
        while (iterator3.hasNext()) {
            int codePoint = iterator3.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            // Unlike the loops for configKeyB and configKeyC, this one adds key plus index and
            // subtracts the step, so the shift moves the other way.
            codes3[length3] = codec.fromOffset(key3 + length3 + codec.toOffset(codePoint) - step3);
            length3++;
        }
        configKeyD = new String(codes3, 0, length3);
    }

    /**
     * Compares the value case-insensitively against each level's text in order, and the first
     * match sets the level. Later comparison strings are built only when earlier ones fail. With
     * no match, false is returned and the config is left unchanged. A null value throws
     * NullPointerException at the first comparison.
     */
    public static boolean setDecodeEffortLevel(ScannerConfig config, String value) {
        if (value.equalsIgnoreCase(TextDecoder.decodeMasked("", (short) (KeySeedSource.getSeedInt() ^ 0x1a62))))
            config.readerParams.readerSpecific.laserSpecific.poorQualityDecodeEffortLevel = ScannerConfig.PoorQualityDecodeEffortLevel.LEVEL_0;
        else {
            short key = (short) (CipherSeed.getSeedInt() ^ 0x1175);
            short step = (short) (CipherSeed.getSeedInt() ^ 0x780d);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                // Here both the key and the step are added to the offset.
                codes[length] = codec.fromOffset(key + length + codec.toOffset(codePoint) + step);
                length++;
            }
            if (value.equalsIgnoreCase(new String(codes, 0, length)))
                config.readerParams.readerSpecific.laserSpecific.poorQualityDecodeEffortLevel = ScannerConfig.PoorQualityDecodeEffortLevel.LEVEL_1;
            else if (value.equalsIgnoreCase(TextDecoder.decodePair("", (short) (XorShiftRandom.getSeedInt() ^ 0x6fe1), (short) (XorShiftRandom.getSeedInt() ^ 0x2191))))
                config.readerParams.readerSpecific.laserSpecific.poorQualityDecodeEffortLevel = ScannerConfig.PoorQualityDecodeEffortLevel.LEVEL_2;
            else {
                short key3 = (short) (CipherSeed.getSeedInt() ^ 0x510a);
                int[] codes3 = new int["".length()];
                CodePointIterator iterator3 = new CodePointIterator("");
                int length3 = 0;
                while (iterator3.hasNext()) {
                    int codePoint = iterator3.next();
                    CharCodec codec = CharCodec.forChar(codePoint);
                    // The key is XORed with the index rather than added: key 8 at index 3 gives
                    // 11, but key 9 at index 3 gives 10.
                    codes3[length3] = codec.fromOffset((key3 ^ length3) + codec.toOffset(codePoint));
                    length3++;
                }
                if (value.equalsIgnoreCase(new String(codes3, 0, length3)))
                    config.readerParams.readerSpecific.laserSpecific.poorQualityDecodeEffortLevel = ScannerConfig.PoorQualityDecodeEffortLevel.LEVEL_3;
                else
                    return false;
            }
        }
        // Reached only after one of the four levels was assigned.
        return true;
    }

    /**
     * Maps the config's current level back to its text form, building the string for that case
     * only.
     */
    public static String getDecodeEffortLevel(ScannerConfig config) {
        String result = null;
        // A level outside the four cases leaves result null. A null level field makes the switch
        // throw NullPointerException.
        switch (config.readerParams.readerSpecific.laserSpecific.poorQualityDecodeEffortLevel) {
        case LEVEL_0: {
            short key = (short) (KeySeedProvider.getSeedInt() ^ 0x3b24);
            short step = (short) (KeySeedProvider.getSeedInt() ^ 0x2c1c);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                int offset = codec.toOffset(codePoint);
                short[] keys = KeyTable.keys;
                // Addition binds tighter than XOR, so this is keys[i] XOR (i * step + key). The
                // table index wraps with modulo, so the table repeats across positions.
                codes[length] = codec.fromOffset(offset - (keys[length % keys.length] ^ length * step + key));
                length++;
            }
            result = new String(codes, 0, length);
            break;
        }
        case LEVEL_1:
            result = StringDecoder.decodeRolling("", (short) (CipherMask.getSeedInt() ^ 0xffffbf39));
            break;
        case LEVEL_2:
            result = StringDecoder.decodeOffset("", (short) (KeyMaskProvider.getSeedInt() ^ 0xffffdb28), (short) (KeyMaskProvider.getSeedInt() ^ 0xffffcd05));
            break;
        case LEVEL_3:
            result = ScanUtils.decodeSalted("", (short) (KeyMaskSource.getSeedInt() ^ 0x74a6), (short) (KeyMaskSource.getSeedInt() ^ 0x46c4));
            break;
        }
        return result;
    }
}
