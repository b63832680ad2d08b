package scanner;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class ValueDecoder {
    public static String decode(String text, short key, short step) {
        return text;
    }

    public static String decodeMasked(String text, short key) {
        return text;
    }

    public static String decodeRotated(String text, short key) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }
}
