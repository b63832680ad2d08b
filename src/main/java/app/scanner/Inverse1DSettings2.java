/*
 * Maps text to the laser inverse 1D mode of a scanner config and back. Three mode names are
 * compared, ignoring case, against strings built at run time from keyed decoders and seed sources.
 * The setter returns false for any other text and leaves the config unchanged, and the getter
 * turns the current mode back into its name. Three further static strings are built once, when the
 * class loads.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Inverse1DSettings2 extends AbstractMessage {

    public static final String PARAM_TEXT;
    public static final String ALT_PARAM_TEXT;
    public static final String EXTRA_PARAM_TEXT;

    static {
        // Each key here mixes a seed-source value with constants, so these strings depend on the
        // state of those sources at the moment this static block runs.
        PARAM_TEXT = KeyedDecoder.decodeWithKey("", (short) (PcgRandom.getSalt() ^ (0x69576c4b ^ 0x695762ba)));
        int altKey = MersenneTwister.nextInt() ^ (0x4103b85 ^ 0x7025e032);
        int altShift = RandomSource2.getSeedValue() ^ 0xa1ab0e2f;
        // Two separate keys, each combined with the same salt source, feed the two-key decoder.
        ALT_PARAM_TEXT = KeyedDecoder.decodeWithKeys("", (short) (PcgRandom.getSalt() ^ altKey), (short) (PcgRandom.getSalt() ^ altShift));
        int extraKey = RandomSource2.getSeedValue() ^ (0x3a99407e ^ 0x9b3208a0);
        short key = (short) (RandomSource2.getSeedValue() ^ (0x2b937bad ^ 0x2b932b83));
        short shift = (short) (RandomSource2.getSeedValue() ^ extraKey);
        // decode the string code point by code point
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Each code point's index is moved back by the key plus its position and forward by
            // the shift, staying inside the class chosen by CharMapper.
            codes[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + index) + shift);
            index++;
        }
        EXTRA_PARAM_TEXT = new String(codes, 0, index);
    }

    /**
     * Names are tried in order: ENABLED, then DISABLED, then AUTO. The DISABLED name is built only
     * after the first comparison fails.
     */
    public static boolean setInverse1DMode(ScannerConfig scannerConfig, String data) {
        boolean result = true;

        // Comparison ignores case, so any casing of a mode name is accepted. A null data throws a
        // NullPointerException here.
        if (data.equalsIgnoreCase(CryptoUtil.decodeXorStringB("", (short) (KeyProviderB.getSeedInt() ^ 0x1e46) ))) {
            scannerConfig.readerParams.readerSpecific.laserSpecific.inverse1DMode = ScannerConfig.Inverse1DMode.ENABLED;
        } else {
            short key = (short) (PseudoRandom.getSeed() ^ 0xffffbcd1);
            short step = (short) (PseudoRandom.getSeed() ^ 0xfffff7f5);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                codes[index] = mapper.fromIndex((index * step ^ key) + mapper.toIndex(codePoint));
                index++;
            }
            if (data.equalsIgnoreCase(new String(codes, 0, index))) {
                scannerConfig.readerParams.readerSpecific.laserSpecific.inverse1DMode = ScannerConfig.Inverse1DMode.DISABLED;
            } else if (data.equalsIgnoreCase(ScannerHelpers.decodeXorIndex("", (short) (XorShiftRandom.getSeedInt() ^ 0x5d93)))) {
                scannerConfig.readerParams.readerSpecific.laserSpecific.inverse1DMode = ScannerConfig.Inverse1DMode.AUTO;
            } else
                result = false;
        }
        // True when one of the three names matched. False means the mode field was not written.
        return result;

    }

    /**
     * Returns null when the mode is none of the three handled constants. A null mode field makes
     * the switch throw a NullPointerException.
     */
    public static String getInverse1DMode(ScannerConfig scannerConfig) {
        String result = null;
        ScannerConfig.Inverse1DMode mode = scannerConfig.readerParams.readerSpecific.laserSpecific.inverse1DMode;
        switch (mode) {
            case ENABLED:
                result = ApkIntegrityChecker.decodeCipher("", (short) (PseudoRandom.getSeed() ^ 0xffffe07b) );
                break;
            case AUTO:
                result = ApkIntegrityChecker.decodeMixed("", (short) (PcgRandom.getSalt() ^ 0x48f4), (short) (PcgRandom.getSalt() ^ 0xc3b) );
                break;
            case DISABLED:
                result = CryptoUtil.decodeXorStringC("", (short) (PseudoRandom.getSeed() ^ 0xffffdcec), (short) (PseudoRandom.getSeed() ^ 0xffffd09b) );
                break;

        }
        return result;
    }

}
