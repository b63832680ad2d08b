package decoding;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class KeyedDecoder {
    public static String decode(String text, short key, short step) {
        return text;
    }

    public static String decodeKeyed(String text, short key) {
        return text;
    }

    public static String decodeSingle(String text, short key) {
        return text;
    }
}
