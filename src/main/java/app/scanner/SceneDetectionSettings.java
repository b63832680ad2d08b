/*
 * Maps text to the scene detection qualifier of the imager and back. It accepts two names, for
 * NONE and for proximity sensor input, compared ignoring case with strings built at run time. The
 * setter returns false and leaves the config as it is for any other text, and the getter returns
 * null for any qualifier it does not handle. Two static strings are built when the class loads.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class SceneDetectionSettings {

    public static final String PARAM_TEXT;
    public static final String ALT_PARAM_TEXT;

    static {
        // Both keys mix a seed source with constants, so the result depends on that source's state
        // at class load.
        PARAM_TEXT = KeyedDecoder.decodeWithKeys("",
                (short) (KeyProviderB.getSeedInt() ^ (0xd81af73 ^ 0x11210b4d ^ 0x1ca091ca)),
                (short) (KeyProviderB.getSeedInt() ^ (0x6f05eef1 ^ 0x6f05d55f)));
        int shiftKey = RandomSource2.getSeedValue() ^ (0x65d08219 ^ 0xc47bad5b);
        short key = (short) (XorKeyD.getKey() ^ (0x2be6c8ac ^ 0x6078965a ^ 0x4b9e5e86));
        short shift = (short) (XorKeyD.getKey() ^ shiftKey);
        // decode the string code point by code point
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Subtracts the key plus the position from each index and adds the shift.
            codes[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + index) + shift);
            index++;
        }
        ALT_PARAM_TEXT = new String(codes, 0, index);
    }


    /**
     * A null data throws a NullPointerException from equalsIgnoreCase.
     */
    public static boolean setSceneDetection(ScannerConfig scannerConfig, String data) {
        boolean result = true;
        if (data.equalsIgnoreCase(ApkIntegrityChecker.decodeMixed("", (short) (XorShiftRandom.getSeedInt() ^ 0x4498), (short) (XorShiftRandom.getSeedInt() ^ 0x4af6) ))) {
            scannerConfig.readerParams.readerSpecific.imagerSpecific.sceneDetectionQualifier = ScannerConfig.SceneDetectionQualifier.NONE;
        } else if (data.equalsIgnoreCase(CryptoUtil.decodeXorStringB("", (short) (PseudoRandom.getSeed() ^ 0xfffff83b) ))) {
            scannerConfig.readerParams.readerSpecific.imagerSpecific.sceneDetectionQualifier = ScannerConfig.SceneDetectionQualifier.PROXIMITY_SENSOR_INPUT;
        } else
            result = false;
        // True only when one of the two names matched.
        return result;
    }


    public static String getSceneDetection(ScannerConfig scannerConfig) {
        String result = null;
        ScannerConfig.SceneDetectionQualifier mode = scannerConfig.readerParams.readerSpecific.imagerSpecific.sceneDetectionQualifier;
        // A null qualifier makes the switch throw. Any qualifier other than these two leaves
        // result null.
        switch (mode) {
            case NONE:
                result = ApkIntegrityChecker.decodeCipher("", (short) (XorShiftRandom.getSeedInt() ^ 0x52ae) );
                break;
            case PROXIMITY_SENSOR_INPUT: {
                short key = (short) (RandomSource2.getSeedValue() ^ 0x672c);
                short shift = (short) (RandomSource2.getSeedValue() ^ 0x2933);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Adds the key, the position and the shift to each index, inside the character
                    // class.
                    codes[index] = mapper.fromIndex(key + index + mapper.toIndex(codePoint) + shift);
                    index++;
                }
                result = new String(codes, 0, index);
                break;
            }
        }
        return result;
    }

}
