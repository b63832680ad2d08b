package decoding;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class TableDecoder {
    public static String decodeAdditive(String text, short key) {
        return text;
    }

    public static String decodeInterleaved(String text, short key, short step) {
        return text;
    }

    public static String decodeXor(String text, short key) {
        return text;
    }
}
