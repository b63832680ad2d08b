/*
 * Maps a text preamble setting to and from the UPC-E1 preamble option of an EMDK ScannerConfig.
 * Three names are recognised, without regard to case. setPreamble writes the matching Preamble
 * value into the config. getPreamble reads the current value and returns a name for it. Neither
 * method keeps state; the three public key strings are fixed once at class initialization through
 * CharCodec index arithmetic or the decoder helpers.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class PreambleMapper extends AbstractMessage {
    public static final String PREFIX_KEY;
    public static final String SYS_KEY;
    public static final String COUNTRY_KEY;

    static {
        // Keys are stored encoded and decoded code point by code point
        int seed = RandomSource2.getSeedValue() ^ (0x717e84b7 ^ 0xd0d5d8db);
        // The seed first folds two constants into one mask, and only the low 16 bits of salt XOR
        // seed become the key. Each index is then raised by the key XORed with its position, so
        // position 3 adds key ^ 3.
        short key = (short) (PcgRandom.getSalt() ^ seed);
        int[] chars = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int n = 0;
        while (it.hasNext()) {
            int cp = it.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(cp);
            chars[n] = codec.fromIndex((key ^ n) + codec.toIndex(cp));
            n++;
        }
        PREFIX_KEY = new String(chars, 0, n);

        int sysSeed = OffsetProvider.getOffset() ^ (0x5a44218a ^ 0xd7e995d);
        SYS_KEY = Util.decodeIndexXor("", (short) (PseudoRandom.getSeed() ^ (0x3812e570 ^ 0x2868dc18 ^ 0xef85c21f)), (short) (PseudoRandom.getSeed() ^ sysSeed));

        short countryKey = (short) (KeySource.getKeyInt() ^ (0x2de544d0 ^ 0x2de5384b));
        int[] countryChars = new int["".length()];
        CodePointIterator countryIt = new CodePointIterator("");
        int countryLength = 0;
        while (countryIt.hasNext()) {
            int cp = countryIt.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(cp);
            // Here the offset is subtracted rather than added: each index minus (countryKey ^
            // position).
            countryChars[countryLength] = codec.fromIndex(codec.toIndex(cp) - (countryKey ^ countryLength));
            countryLength++;
        }
        COUNTRY_KEY = new String(countryChars, 0, countryLength);
    }

    /**
     * Returns false and leaves barcodeConfig untouched when the name matches none of the three
     * options. A null preamble throws NullPointerException at the first comparison.
     */
    public static boolean setPreamble (ScannerConfig barcodeConfig, String preamble) {
        boolean isValid = true;

        if (preamble.equalsIgnoreCase(TableDecoder.decodeSubtract("", (short) (PcgRandom.getSalt() ^ 0x61ef)))) {
                barcodeConfig.decoderParams.upce1.preamble = ScannerConfig.Preamble.NONE;
        } else if (preamble.equalsIgnoreCase(TableDecoder.decodeXor("", (short) (KeyProvider.getKey() ^ 0xffff8bc8)))) {
                barcodeConfig.decoderParams.upce1.preamble = ScannerConfig.Preamble.SYS_CHAR;
        } else if (preamble.equalsIgnoreCase(TextDecoder.decodeKeyed("", (short) (PcgRandom.getSalt() ^ 0x224e), (short) (PcgRandom.getSalt() ^ 0x3c5e))))
                barcodeConfig.decoderParams.upce1.preamble = ScannerConfig.Preamble.COUNTRY_AND_SYS_CHAR;
            else {
                isValid = false;
        }
        return isValid;
    }

    public static String getPreamble (ScannerConfig mConfig) {
        String preamble = null;
        // There is no default branch, so any other Preamble value leaves the result null. A null
        // enum field makes the switch itself throw NullPointerException.
        switch (mConfig.decoderParams.upce1.preamble) {
            case NONE: {
                short key = (short) (OffsetProvider.getOffset() ^ 0x2141);
                int[] chars = new int["".length()];
                CodePointIterator it = new CodePointIterator("");
                int n = 0;
                while (it.hasNext()) {
                    int cp = it.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(cp);
                    // Each index is raised by three times the key plus its position.
                    chars[n] = codec.fromIndex(key + key + key + n + codec.toIndex(cp));
                    n++;
                }
                preamble = new String(chars, 0, n);
                break;
            }
            case SYS_CHAR:
                preamble = StringDecoder.decodeXor("", (short) (KeySource.getKeyInt() ^ 0x709c));
                break;
            case COUNTRY_AND_SYS_CHAR:
                preamble = CryptoUtil.decodeXorStringA("", (short) (PseudoRandom.getSeed() ^ 0xffffef32));
                break;
        }

        return preamble;
    }
}
