/*
 * Holds string constants that are built once, when the class is initialised, from seed values and
 * key tables rather than written as plain text.
 */
package app.scanner;

/**
 * Decoding constants.
 */
public final class DecodeConstants {

    /**
     * <code>true</code> if enabled.
     */
    public static final boolean ENABLED = false;

    public static final String PREFIX;

    public static final String SUFFIX;

    public static final String SEPARATOR;

    public static final int CODE_LENGTH = 149;

    static {
        // PREFIX shifts each code point down by an entry of KeyTable.KEYS, taken in turn by index
        // and combined with a per-index step and a key. The seeds come from MaskSeed, OffsetSeed
        // and KeySeed.
        int seed = MaskSeed.value() ^ 0x22f819e8;
        int stepSeed = OffsetSeed.value() ^ 0x3eb76462;
        short key = (short) ( KeySeed.value() ^ seed );
        short step = (short) ( KeySeed.value() ^ stepSeed );
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator( "" );
        int count = 0;
        while ( iterator.hasNext() ) {
            int codePoint = iterator.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint( codePoint );
            int decoded = codec.decode( codePoint );
            short[] keys = KeyTable.KEYS;
            codes[count] = codec.encode( decoded - ( keys[count % keys.length] ^ count * step + key ) );
            count++;
        }
        PREFIX = new String( codes, 0, count );
        int suffixSeed = ShiftSeed.value() ^ 0x573aca2b;
        // SUFFIX and SEPARATOR are handed to MixDecoder, with keys taken from more seed classes.
        SUFFIX = MixDecoder.decodeOffset( "", (short) ( XorSeed.value() ^ suffixSeed ) );
        int separatorSeed = BaseSeed.value() ^ 0xcdd51f2d;
        int separatorStepSeed = ShiftSeed.value() ^ 0xa8c574ca;
        SEPARATOR = MixDecoder.decodeTwoKeys( "", (short) ( OffsetSeed.value() ^ separatorSeed ), (short) ( OffsetSeed.value() ^ separatorStepSeed ) );
    }

}
