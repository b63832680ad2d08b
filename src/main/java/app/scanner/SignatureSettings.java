/*
 * Maps text names to the signature image format of an EMDK ScannerConfig and back. Three public
 * key strings are built once at class load. setSignatureFormat compares the value, ignoring case,
 * against three names in turn, sets BMP, JPEG or TIFF on the first match, and otherwise returns
 * false with no change. getSignatureFormat switches on the current format, returns a name for each
 * of those three, and returns null for any other format.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class SignatureSettings {
  public static final String SIGNATURE_KEY;
  public static final String TIFF_KEY;
  public static final String BMP_KEY;

  static {
    // seed only feeds the second key passed to decodeIndexXor for SIGNATURE_KEY.
    int seed = SeedHolder.getSeed() ^ (0x1d58c132 ^ 0x4a622647);
    SIGNATURE_KEY = ScannerHelpers.decodeIndexXor("",
            (short) (MersenneTwister.nextInt() ^ (0x40caca25 ^ 0xbf3549bd)),
            (short) (MersenneTwister.nextInt() ^ seed));

    short secondKey = (short) (RandomSource2.getSeedValue() ^ (0x12709a89 ^ 0x12708ffa));
    int[] secondPoints = new int["".length()];
    CodePointReader secondReader = new CodePointReader("");
    int secondLength = 0;
    while (secondReader.hasNext()) {
      int codePoint = secondReader.nextCodePoint();
      CharMapper mapper = CharMapper.forCodePoint(codePoint);
      // Each value is lowered by secondKey XOR its position, so position 2 subtracts secondKey ^
      // 2.
      secondPoints[secondLength] = mapper.fromValue(mapper.toValue(codePoint) - (secondKey ^ secondLength));
      secondLength++;
    }
    TIFF_KEY = new String(secondPoints, 0, secondLength);

    short thirdKey = (short) (ScrambledRandom.getSeedInt() ^ (0x7fce18d5 ^ 0x7fce5bce));
    int[] thirdPoints = new int["".length()];
    CodePointReader thirdReader = new CodePointReader("");
    int thirdLength = 0;
    while (thirdReader.hasNext()) {
      int codePoint = thirdReader.nextCodePoint();
      CharMapper mapper = CharMapper.forCodePoint(codePoint);
      // Each value gets three times thirdKey plus its position added.
      thirdPoints[thirdLength] = mapper.fromValue(thirdKey + thirdKey + thirdKey + thirdLength + mapper.toValue(codePoint));
      thirdLength++;
    }
    BMP_KEY = new String(thirdPoints, 0, thirdLength);
  }

    /**
     * value must be non-null because equalsIgnoreCase is called on it. The names are tried in the
     * order BMP, JPEG, TIFF, and the first match decides.
     */
    public static boolean setSignatureFormat(ScannerConfig scannerConfig, String value) {
        short key = (short) (ScrambledRandom.getSeedInt() ^ 0x696a);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Each value is lowered by twice key plus its position.
            codePoints[index] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + index));
            index++;
        }
        if (value.equalsIgnoreCase(new String(codePoints, 0, index))) {
            scannerConfig.decoderParams.signature.format = ScannerConfig.SignatureImageFormat.BMP;
        }
        else if (value.equalsIgnoreCase(ScanUtils.decodeShifted("",
                (short) (ScrambledRandom.getSeedInt() ^ 0x7354),
                (short) (ScrambledRandom.getSeedInt() ^ 0x44f7)))) {
            scannerConfig.decoderParams.signature.format = ScannerConfig.SignatureImageFormat.JPEG;
        }
        else if (value.equalsIgnoreCase(ScannerHelpers.decodeSubtract("",
                (short) (PseudoRandom.getSeed() ^ 0xffffef94)))) {
            scannerConfig.decoderParams.signature.format = ScannerConfig.SignatureImageFormat.TIFF;
        }
        else {
            return false;
        }
        // Reached only after one of the three branches has assigned a format.
        return true;
    }

    public static String getSignatureFormat(ScannerConfig scannerConfig) {
        // A switch on a null enum throws NullPointerException, so the format must be set before
        // this call.
        switch (scannerConfig.decoderParams.signature.format) {
            case BMP: {
                short key = (short) (XorKeyD.getKey() ^ 0x6bfe);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    int value = mapper.toValue(codePoint);
                    short[] keys = KeyTable.keys;
                    // Because + binds tighter than ^, the subtracted amount is keys[index %
                    // keys.length] ^ (key + index).
                    codePoints[index] = mapper.fromValue(value - (keys[index % keys.length] ^ key + index));
                    index++;
                }
                return new String(codePoints, 0, index);
            }
            case JPEG:
                return CryptoUtil.decodeXorStringA("",
                        (short) (ScrambledRandom.getSeedInt() ^ 0x26b8));
            case TIFF: {
                short key = (short) (PseudoRandom.getSeed() ^ 0xffffe75b);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // Each value gets twice key plus its position added.
                    codePoints[index] = mapper.fromValue(key + key + index + mapper.toValue(codePoint));
                    index++;
                }
                return new String(codePoints, 0, index);
            }
            default:
                // Any other format yields null, so callers must handle a null name.
                return null;
        }
    }
}
