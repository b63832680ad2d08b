package app.scanner;

/**
 * Character kind of the inline string decoders (see CharKind).
 */
public class CharCodec extends CharKind {
    public static final CharCodec sameKind = new CharCodec();

    public static CharCodec kindOf(int c) {
        return sameKind;
    }

    public static CharCodec of(int c) {
        return sameKind;
    }

    public static CharCodec forChar(int c) {
        return sameKind;
    }

    public static CharCodec forCodePoint(int c) {
        return sameKind;
    }

    public static CharCodec forCode(int c) {
        return sameKind;
    }

    public static String decodeAddDifference(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringTwoKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeSubtract(String text, short key) {
        return text;
    }
}
