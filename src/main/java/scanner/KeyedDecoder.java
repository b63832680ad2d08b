package scanner;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class KeyedDecoder {
    public static String decodeKeyed(String text, short key, short step) {
        return text;
    }

    public static String decodeMixed(String text, short key, short step) {
        return text;
    }

    public static String decodeShifted(String text, short key, short step) {
        return text;
    }
}
