/*
 * Parses delimited text into an entry with a text, an integer and a boolean flag. parse splits the
 * input on a decoded separator and looks each value up by a decoded key through ParamUtils. It
 * converts the number and flag with ParamUtils.convert and leaves a field at its default when its
 * key yields nothing. getDelegate ties every entry to Handler2.PARSED_ENTRY.
 */
package app.scanner;

/**
 * Holds a parsed entry with a text, a number and a flag.
 */
public class ParsedEntry2 extends BaseHandler {
    /**
     * init instance.
     */
    public ParsedEntry2() {
    }

    /**
     * Parses an entry from the given text.
     */
    public static ParsedEntry2 parse( String text ) {
        short separatorKey = (short) ( ShiftSeed.value() ^ 0x7dd2 );
        short separatorStep = (short) ( ShiftSeed.value() ^ 0x56b0 );
        int[] separatorCodes = new int["".length()];
        CodePointIterator separatorIterator = new CodePointIterator( "" );
        int separatorLength = 0;
        while ( separatorIterator.hasNext() ) {
            int codePoint = separatorIterator.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint( codePoint );
            separatorCodes[separatorLength] = codec.encode( separatorKey + separatorLength + codec.decode( codePoint ) + separatorStep );
            separatorLength++;
        }
        // A limit of -1 keeps trailing empty pieces, so input that ends in the separator still
        // yields an empty last part. The separator is used as a regular expression.
        String[] parts = text.split( new String( separatorCodes, 0, separatorLength ), -1 );
        ParsedEntry2 na = new ParsedEntry2();

        short textKey = (short) ( KeySeed.value() ^ 0x256d );
        short textStep = (short) ( KeySeed.value() ^ 0x4b46 );
        int[] textCodes = new int["".length()];
        CodePointIterator textIterator = new CodePointIterator( "" );
        int textLength = 0;
        while ( textIterator.hasNext() ) {
            int codePoint = textIterator.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint( codePoint );
            int decoded = codec.decode( codePoint );
            short[] keys = KeyTable.KEYS;
            textCodes[textLength] = codec.encode( ( keys[textLength % keys.length] ^ textKey + textKey + textLength * textStep ) + decoded );
            textLength++;
        }
        // text stays null when ParamUtils.isBlank reports the found value as blank.
        String value = ParamUtils.findValue( parts, new String( textCodes, 0, textLength ) );
        if ( !ParamUtils.isBlank( value ) ) {
            na.text = value;
        }

        value = ParamUtils.findValue( parts, XorDecoder.decodeXorIndexed( "", (short) ( SaltSeed.value() ^ 0x1b99 ) ) );
        if ( !ParamUtils.isBlank( value ) ) {
            short numberKey = (short) ( MixSeed.value() ^ 0xffffc344 );
            short numberStep = (short) ( MixSeed.value() ^ 0xffffdfa3 );
            int[] numberCodes = new int["".length()];
            CodePointIterator numberIterator = new CodePointIterator( "" );
            int numberLength = 0;
            while ( numberIterator.hasNext() ) {
                int codePoint = numberIterator.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint( codePoint );
                numberCodes[numberLength] = codec.encode( ( numberLength * numberStep ^ numberKey ) + codec.decode( codePoint ) );
                numberLength++;
            }
            // The converted result is cast to Integer and unboxed into the int field, so a null
            // result from the conversion throws NullPointerException. A blank value leaves number
            // at 0.
            na.number = (Integer) ParamUtils.convert( value, new String( numberCodes, 0, numberLength ), "" );
        }

        // The flag is converted only when its key is present; otherwise it is set to false.
        if ( ParamUtils.hasKey( parts, TableDecoder.decodeSingle( "", (short) ( OffsetSeed.value() ^ 0x75c2 ) ) ) ) {
            value = ParamUtils.findValue( parts, ShiftDecoder.decodeSubtract( "", (short) ( KeySeed.value() ^ 0x2a54 ) ) );
            short flagKey = (short) ( MixSeed.value() ^ 0xffffd277 );
            int[] flagCodes = new int["".length()];
            CodePointIterator flagIterator = new CodePointIterator( "" );
            int flagLength = 0;
            while ( flagIterator.hasNext() ) {
                int codePoint = flagIterator.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint( codePoint );
                int decoded = codec.decode( codePoint );
                short[] keys = KeyTable.KEYS;
                flagCodes[flagLength] = codec.encode( decoded - ( keys[flagLength % keys.length] ^ flagKey + flagLength ) );
                flagLength++;
            }
            // Cast to Boolean and unboxed in the same way as the number.
            na.flag = (Boolean) ParamUtils.convert( value, new String( flagCodes, 0, flagLength ), "" );
        }
        else {
            na.flag = false;
        }
        return na;
    }

    @Override
    public Handler2 getDelegate() {
        return Handler2.PARSED_ENTRY;
    }

    /**
     * Public fields filled by parse; their defaults are null, 0 and false.
     */
    public String text;
    public int number;
    public boolean flag;
}
