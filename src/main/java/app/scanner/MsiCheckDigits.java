/*
 * Translates between MSI check-digit scheme names and the EMDK barcode ScannerConfig. One method
 * sets the scheme from a name, and the other turns the configured scheme back into a label. Every
 * label and every name used for comparison is decoded at run time from seed values.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

/**
 * utility methods to parse the Msi Check Digits
 */
public class MsiCheckDigits extends AbstractMessage {

    public static final String MSI_MOD10_LABEL;

    public static final String MSI_MOD11_LABEL;

    static {
        // MSI_MOD10_LABEL adds to each code point an entry of KeyTable.KEYS, taken in turn by
        // index and mixed with a key and a step. MSI_MOD11_LABEL is handed to XorDecoder.
        int seed = MaskSeed.value() ^ ( 0x64a79dd1 ^ 0xb9a021b6 );
        int stepSeed = BaseSeed.value() ^ 0x322aaa8b;
        short key = (short) ( MixSeed.value() ^ seed );
        short step = (short) ( MixSeed.value() ^ stepSeed );
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator( "" );
        int count = 0;
        while ( iterator.hasNext() ) {
            int codePoint = iterator.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint( codePoint );
            int decoded = codec.decode( codePoint );
            short[] keys = KeyTable.KEYS;
            codes[count] = codec.encode( ( keys[count % keys.length] ^ key + key + count * step ) + decoded );
            count++;
        }
        MSI_MOD10_LABEL = new String( codes, 0, count );
        int labelSeed = BaseSeed.value() ^ ( 0x601ee37f ^ 0xadcb9b61 );
        MSI_MOD11_LABEL = XorDecoder.decodeXorIndexed( "", (short) ( ShiftSeed.value() ^ labelSeed ) );
    }

    /**
     * apply a checksum the the set.
     * 
     * @param config the configuration.
     * @param checksum the checksum
     * @return {@code true} if a checksum is applied.
     */
    public static boolean applyCheckDigit( ScannerConfig config, String checksum ) {
        // Starts true and becomes false only when the name matches neither scheme. The Boolean
        // constants are unboxed to the primitive.
        boolean value = Boolean.TRUE;
        short key = (short) ( KeySeed.value() ^ 0x5fd6 );
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator( "" );
        int count = 0;
        while ( iterator.hasNext() ) {
            int codePoint = iterator.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint( codePoint );
            codes[count] = codec.encode( key + key + key + count + codec.decode( codePoint ) );
            count++;
        }
        // The comparison ignores case. A null checksum throws NullPointerException here, because
        // equalsIgnoreCase is called on it.
        if ( checksum.equalsIgnoreCase( new String( codes, 0, count ) ) ) {
            config.decoderParams.msi.checkDigitScheme = ScannerConfig.CheckDigitScheme.MOD_10_10;
        }
        else {
            short otherKey = (short) ( ShiftSeed.value() ^ 0x2e4b );
            int[] otherCodes = new int["".length()];
            CodePointIterator otherIterator = new CodePointIterator( "" );
            int otherCount = 0;
            while ( otherIterator.hasNext() ) {
                int codePoint = otherIterator.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint( codePoint );
                int decoded = codec.decode( codePoint );
                short[] keys = KeyTable.KEYS;
                otherCodes[otherCount] = codec.encode( decoded - ( keys[otherCount % keys.length] ^ otherKey + otherCount ) );
                otherCount++;
            }
            if ( checksum.equalsIgnoreCase( new String( otherCodes, 0, otherCount ) ) ) {
                config.decoderParams.msi.checkDigitScheme = ScannerConfig.CheckDigitScheme.MOD_11_10;
            }
            else {
                // No match leaves the configured scheme unchanged.
                value = Boolean.FALSE;
            }
        }

        return value;
    }


    /**
     * get the set string for a given set.
     * 
     * @param config the configuration.
     * @return different checksums.
     */
    public static String getCheckDigitLabel( ScannerConfig config ) {
        String value;

        // A switch on a null scheme throws NullPointerException. Schemes other than these two map
        // to null.
        switch ( config.decoderParams.msi.checkDigitScheme ) {
            case MOD_11_10:
                value = TableDecoder.decodeSingle( "", (short) ( KeySeed.value() ^ 0x287c ) );
                break;

            case MOD_10_10:
                value = TableDecoder.decodeMixed( "", (short) ( XorSeed.value() ^ 0xffffdbaa ), (short) ( XorSeed.value() ^ 0xffffaff4 ) );
                break;

            default:
                value = null;
        }

        return value;
    }
}
