/*
 * Translates option names to and from the camera picklist mode of an EMDK scanner configuration.
 * setPicklistEx matches three names, ignoring case, to DISABLED, SOFTWARE and HARDWARE, and
 * getPicklistEx maps the mode back to a name. Those names, and the three public constants built in
 * the static block, are rebuilt at runtime by decoder helpers or inline loops keyed from seed
 * values. The class keeps no per-call state, so each method works only on the config passed in.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class PicklistScannerConfig extends AbstractMessage {
    public static final String PICKLIST_KEY;
    public static final String PICKLIST_TAG;
    public static final String PICKLIST_LABEL;

    // The option texts are stored encoded and decoded at runtime.
    static {
        // The salt is combined with the SeedKeyC value to form the 16-bit key passed to
        // StringDecoderB2.
        int keySalt = PcgRandom.getSalt() ^ (0x2e8f3599 ^ 0xf388d500);
        PICKLIST_KEY = StringDecoderB2.decodeStringKey("", (short) (SeedKeyC.getSalt() ^ keySalt));
        int tagSalt = SeedSource.getSeedInt() ^ (0x12f6f27 ^ 0x3f9879ed);
        // The helper receives two keys, both derived from the same RandomSource2 value with
        // different constants.
        PICKLIST_TAG = ScanUtils.decodeShifted("", (short) (RandomSource2.getSeedValue() ^ tagSalt),
                (short) (RandomSource2.getSeedValue() ^ (0xdc40323 ^ 0xdc42c00)));
        int labelSalt = RandomSource2.getSeedValue() ^ 0xa1ab21cb;
        short labelKey = (short) (XorKeyD.getKey() ^ labelSalt);
        int[] labelCodes = new int["".length()];
        StringCursor labelCursor = new StringCursor("");
        int labelLength = 0;
        while (labelCursor.hasNext()) {
            int codePoint = labelCursor.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            // Each code is reduced by the key plus the character's position.
            labelCodes[labelLength] = codec.fromCode(codec.toCode(codePoint) - (labelKey + labelLength));
            labelLength++;
        }
        PICKLIST_LABEL = new String(labelCodes, 0, labelLength);
    }

    /**
     * Tests the names in a fixed order, disabled, then software, then hardware, and stops at the
     * first match. An unmatched value returns false and leaves picklistEx unchanged. value must
     * not be null, because equalsIgnoreCase is called on it.
     */
    public static boolean setPicklistEx(ScannerConfig config, String value) {
        short optionKey = (short) (RandomSource2.getSeedValue() ^ 0x67e9);
        short optionStep = (short) (RandomSource2.getSeedValue() ^ 0x25c0);
        int[] optionCodes = new int["".length()];
        StringCursor optionCursor = new StringCursor("");
        int optionLength = 0;
        while (optionCursor.hasNext()) {
            int codePoint = optionCursor.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            // Because * binds first, the shift is (i * step) ^ key. With step 4 and key 1,
            // position 2 gives 8 ^ 1 = 9.
            optionCodes[optionLength] = codec.fromCode(codec.toCode(codePoint) - (optionLength * optionStep ^ optionKey));
            optionLength++;
        }
        // Case is ignored, so any capitalisation of the option name selects the same mode.
        if (value.equalsIgnoreCase(new String(optionCodes, 0, optionLength))) {
            config.readerParams.readerSpecific.cameraSpecific.picklistEx = ScannerConfig.PicklistEx.DISABLED;
            return true;
        } else {
            if (value.equalsIgnoreCase(ScanUtils.decodeOffset("",
                    (short) (RandomSource2.getSeedValue() ^ 0x7105),
                    (short) (RandomSource2.getSeedValue() ^ 0x4237)))) {
                config.readerParams.readerSpecific.cameraSpecific.picklistEx = ScannerConfig.PicklistEx.SOFTWARE;
                return true;
            } else {
                short fallbackKey = (short) (RandomSource2.getSeedValue() ^ 0xe4);
                int[] fallbackCodes = new int["".length()];
                StringCursor fallbackCursor = new StringCursor("");
                int fallbackLength = 0;
                while (fallbackCursor.hasNext()) {
                    int codePoint = fallbackCursor.next();
                    CharCodec codec = CharCodec.forChar(codePoint);
                    // The key is counted three times, plus the position, before being subtracted.
                    fallbackCodes[fallbackLength] = codec.fromCode(codec.toCode(codePoint) - (fallbackKey + fallbackKey + fallbackKey + fallbackLength));
                    fallbackLength++;
                }
                if (value.equalsIgnoreCase(new String(fallbackCodes, 0, fallbackLength))) {
                    config.readerParams.readerSpecific.cameraSpecific.picklistEx = ScannerConfig.PicklistEx.HARDWARE;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps each known mode back to its option name. A null picklistEx makes the enum switch throw
     * NullPointerException.
     */
    public static String getPicklistEx(ScannerConfig config) {
        switch (config.readerParams.readerSpecific.cameraSpecific.picklistEx) {
        case DISABLED:
            return ScannerHelpers.decodeWithPair("", (short) (PcgRandom
                    .getSalt() ^ 0x6321),
                    (short) (PcgRandom.getSalt() ^ 0x398a));
        case SOFTWARE:
            return StringDecoderB2.decodeWithSalt("", (short) (XorKeyD
                    .getKey() ^ 0x16ee));
        case HARDWARE: {
            short key = (short) (PseudoRandom.getSeed() ^ 0xffffe12a);
            short step = (short) (PseudoRandom.getSeed() ^ 0xffff8d04);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                int code = codec.toCode(codePoint);
                short[] keys = KeyTable.KEYS;
                // The shift is keys[i] ^ (i * step + key), subtracted from each code.
                codes[length] = codec.fromCode(code - (keys[length % keys.length] ^ length * step + key));
                length++;
            }
            return new String(codes, 0, length);
        }
        default:
            // Any enum constant not handled above yields null rather than a name.
            return null;
        }
    }
}
