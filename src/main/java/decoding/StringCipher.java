package decoding;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class StringCipher {
    public static String decode(String text, short key, short step) {
        return text;
    }

    public static String decodeIndexed(String text, short key, short step) {
        return text;
    }

    public static String decodeMixed(String text, short key, short step) {
        return text;
    }
}
