/*
 * Maps scan-mode text to the imager scan mode in a ScannerConfig, and maps the mode back to text.
 * Three names are decoded at class load as constants, while setScanMode and getScanMode decode
 * their own comparison and output strings on every call. Multi-barcode mode is accepted and
 * reported only when CodeMatcher.matches returns true for a decoded string.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class ScanModeConfig extends BaseConfig {
    public static final String SCAN_MODE_KEY;
    public static final String SCAN_MODE_VALUE;
    public static final String DEFAULT_MODE;

    // Decode the obfuscated constants at class load
    static {
        // seedValue is recomputed before each constant, so each key gets its own mask and decoder.
        int seedValue = SeedValueSource.getSeedValue() ^ 0x5e54ed68;
        SCAN_MODE_KEY = ScannerHelpers.decodeXorIndex("", (short) (MersenneTwister.nextInt() ^ seedValue));
        seedValue = SeedValueSource.getSeedValue() ^ (0x54376d35 ^ 0xa63d094);
        SCAN_MODE_VALUE = ApkIntegrityChecker.decodeOffset("", (short) (MersenneTwister.nextInt() ^ seedValue));
        seedValue = SeedValueSource.getSeedValue() ^ (0x77b74616 ^ 0xd61c416d);
        DEFAULT_MODE = ApkIntegrityChecker.decodeRotated("", (short) (XorKeyD.getSeedInt() ^ seedValue));
    }

    /**
     * A null scanMode throws NullPointerException at the first equalsIgnoreCase call.
     */
    public static boolean setScanMode(ScannerConfig config, String scanMode) {
        boolean result = true;
        short key = (short) (SeedValueSource.getSeedValue() ^ 0x7759);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharKind kind = CharKind.kindOf(codePoint);
            // The single-barcode name is lowered by key plus the position of each code point.
            codePoints[i] = kind.encode(kind.decode(codePoint) - (key + i));
            i++;
        }

        // Checks run in the order single, UDI, multi, all ignoring case, and the first match wins.
        if (scanMode.equalsIgnoreCase(new String(codePoints, 0, i))) {
            config.readerParams.readerSpecific.imagerSpecific.scanMode = ScannerConfig.ScanMode.SINGLE_BARCODE;
        } else if (scanMode.equalsIgnoreCase(ScannerHelpers.decodeAddDifference("", (short) (SeedSource.getSeedInt() ^ 0x7a5e), (short) (SeedSource.getSeedInt() ^ 0x4e78)))) {
            config.readerParams.readerSpecific.imagerSpecific.scanMode = ScannerConfig.ScanMode.UDI;
        } else {
            // When this gate fails, any text that is not single or UDI falls through to false,
            // even text naming multi-barcode.
            if (CodeMatcher.matches(ScanUtils.decodeKeyed("", (short) (MersenneTwister.nextInt() ^ 0xffffe2a3), (short) (MersenneTwister.nextInt() ^ 0xffff973d)))) {
                short key2 = (short) (PseudoRandom.getSeed() ^ 0xffff9b08);
                int[] multiCodePoints = new int["".length()];
                CodePointReader multiReader = new CodePointReader("");
                int j = 0;
                while (multiReader.hasNext()) {
                    int codePoint = multiReader.next();
                    CharKind kind = CharKind.kindOf(codePoint);
                    int decoded = kind.decode(codePoint);
                    short[] keys = KeyTable.keys;
                    // Each code point is raised by keys[j % keys.length] ^ (2 * key2 + j), because
                    // + binds tighter than ^.
                    multiCodePoints[j] = kind.encode((keys[j % keys.length] ^ key2 + key2 + j) + decoded);
                    j++;
                }

                if (scanMode.equalsIgnoreCase(new String(multiCodePoints, 0, j))) {
                    config.readerParams.readerSpecific.imagerSpecific.scanMode = ScannerConfig.ScanMode.MULTI_BARCODE;
                    // Returns true at once after setting MULTI_BARCODE.
                    return result;
                }
            }

            // Text that is not recognised returns false and leaves the scan mode untouched.
            result = false;
        }

        return result;
    }

    public static String getScanMode(ScannerConfig config) {
        // Stays null for modes not listed below, and for multi-barcode when the gate fails.
        String result = null;
        // Switching on a null scan mode throws NullPointerException.
        switch (config.readerParams.readerSpecific.imagerSpecific.scanMode) {
            case SINGLE_BARCODE:
                result = CryptoUtil.decodeXorStringA("", (short) (MersenneTwister.nextInt() ^ 0xffff9111));
                break;
            case UDI: {
                short key = (short) (ScrambledRandom.getSeedInt() ^ 0x4361);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharKind kind = CharKind.kindOf(codePoint);
                    // The UDI name is raised by twice key plus the position.
                    codePoints[i] = kind.encode(key + key + i + kind.decode(codePoint));
                    i++;
                }

                result = new String(codePoints, 0, i);
                break;
            }
            case MULTI_BARCODE: {
                short key = (short) (MersenneTwister.nextInt() ^ 0xffffecee);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharKind kind = CharKind.kindOf(codePoint);
                    codePoints[i] = kind.encode(kind.decode(codePoint) - (key + key + i));
                    i++;
                }

                // Returns null for a configuration in multi-barcode mode unless this decoded check
                // passes.
                if (CodeMatcher.matches(new String(codePoints, 0, i))) {
                    short key1 = (short) (PseudoRandom.getSeed() ^ 0xffffd6b5);
                    short key2 = (short) (PseudoRandom.getSeed() ^ 0xffffbd7c);
                    int[] nameCodePoints = new int["".length()];
                    CodePointReader nameReader = new CodePointReader("");
                    int j = 0;
                    while (nameReader.hasNext()) {
                        int codePoint = nameReader.next();
                        CharKind kind = CharKind.kindOf(codePoint);
                        // Each code point is lowered by key1 plus its position, then by key2.
                        nameCodePoints[j] = kind.encode(kind.decode(codePoint) - (key1 + j) - key2);
                        j++;
                    }

                    result = new String(nameCodePoints, 0, j);
                }
                break;
            }
            default:
                break;
        }

        return result;
    }
}
