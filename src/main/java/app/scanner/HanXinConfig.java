/*
 * Converts the Han Xin inverse setting of an EMDK ScannerConfig between text and its enum. The
 * static block computes three string constants once at class load from seed-derived keys.
 * setHanXinInverse compares its input against option strings built on each call, and
 * getHanXinInverse builds the text for the current value the same way, with nothing cached between
 * calls.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class HanXinConfig {

    public static final String keyHanXin;
	public static final String labelHanXin;
	public static final String valueHanXin;

    static {
        // Runs once at class load; an exception from any seed provider or helper here surfaces as
        // ExceptionInInitializerError.
        int keySeed = PcgRandom.getSalt() ^ 0x22f81d78;
        keyHanXin = CryptoUtil.decodeXorStringC("", (short)(ScrambledRandom.getSeedInt() ^ keySeed), (short)(ScrambledRandom.getSeedInt() ^ (0x6998d65e ^ 0x6f42081 ^ 0x6f6c9a8d)));
        int labelMask = PcgRandom.getSalt() ^ 0x22f82ba6;
        int labelStepMask = XorKeyD.getSeedInt() ^ (0xc431bf2 ^ 0xc196431c);
        short labelKey = (short)(PcgRandom.getSalt() ^ labelMask);
        short labelStep = (short)(PcgRandom.getSalt() ^ labelStepMask);
        int[] labelCodes = new int["".length()];
        CharReader labelReader = new CharReader("");
        int labelLength = 0;
        // Each character goes through the CharMapper chosen for it; because + binds tighter than
        // ^, the offset is the KeyTable entry at index modulo the table length XOR (2·labelKey +
        // labelLength·labelStep), so it differs per position.
        while (labelReader.hasNext()) {
            int c = labelReader.nextChar();
            CharMapper mapper = CharMapper.forChar(c);
            int code = mapper.toCode(c);
            short[] keys = KeyTable.KEYS;
            labelCodes[labelLength] = mapper.fromCode((keys[labelLength % keys.length] ^ labelKey + labelKey + labelLength * labelStep) + code);
            labelLength++;
        }
        // Only the first labelLength codes are used, since the array is sized from the source
        // string.
        labelHanXin = new String(labelCodes, 0, labelLength);
        short valueKey = (short)(MersenneTwister.nextInt() ^ (0x5c3a2fc3 ^ 0x6d7455f8 ^ 0xceb196e5));
        int[] valueCodes = new int["".length()];
        CharReader valueReader = new CharReader("");
        int valueLength = 0;
        while (valueReader.hasNext()) {
            int c = valueReader.nextChar();
            CharMapper mapper = CharMapper.forChar(c);
            // Offset is valueKey XOR the position, added to the character's code.
            valueCodes[valueLength] = mapper.fromCode((valueKey ^ valueLength) + mapper.toCode(c));
            valueLength++;
        }
        valueHanXin = new String(valueCodes, 0, valueLength);
    }

    /**
     * @param config scanner configuration
     * @param newValue new inverse setting for Han Xin barcodes
     * @return True if newValue parsed correctly as an inverse setting
     */
    public static boolean setHanXinInverse(ScannerConfig config, String newValue) {
        // Matching ignores case and is tried in the order AUTO, ENABLED, DISABLED; the first match
        // is stored. A null newValue throws NullPointerException here.
        if(newValue.equalsIgnoreCase(ApkIntegrityChecker.decodeRotated("", (short)(MersenneTwister.nextInt() ^ 0xfffff2a6))) ) {
            config.decoderParams.hanXin.hanXinInverse = ScannerConfig.HanXinInverse.AUTO;
            return true;
        }
        short optionKey = (short)(KeySeedA.getSeedInt() ^ 0x4c57);
        int[] optionCodes = new int["".length()];
        CharReader optionReader = new CharReader("");
        int optionLength = 0;
        while (optionReader.hasNext()) {
            int c = optionReader.nextChar();
            CharMapper mapper = CharMapper.forChar(c);
            optionCodes[optionLength] = mapper.fromCode(optionKey + optionLength + mapper.toCode(c));
            optionLength++;
        }
        if (newValue.equalsIgnoreCase( new String(optionCodes, 0, optionLength)) ) {
            config.decoderParams.hanXin.hanXinInverse = ScannerConfig.HanXinInverse.ENABLED;
            return true;
        } else if (newValue.equalsIgnoreCase(Mixer.decodeStringSum("", (short)(PcgRandom.getSalt() ^ 0x3155)))) {
            config.decoderParams.hanXin.hanXinInverse = ScannerConfig.HanXinInverse.DISABLED;
            return true;
        }
        // No option matched, so the config is left untouched.
        return false;
    }

    /**
     * @param config scanner configuration
     * @return A string constant representing the Han Xin inverse setting
     */
    public static String getHanXinInverse(ScannerConfig config) {
        // A null hanXinInverse throws NullPointerException at this switch; any other unlisted
        // value returns null.
        switch (config.decoderParams.hanXin.hanXinInverse) {
            case AUTO:
                return ScannerHelpers.decodeIndexXor("", (short)(PcgRandom.getSalt() ^ 0x1802), (short)(PcgRandom.getSalt() ^ 0x4b90));
            case ENABLED:
                return ScannerHelpers.decodeXorIndex("", (short)(KeySeedA.getSeedInt() ^ 0x70c4));
            case DISABLED:
                return ApkIntegrityChecker.decodeOffset("", (short)(PseudoRandom.getSeed() ^ 0xffffe2c0));
            default:
                return null;
        }
    }
}
