package decoding;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class XorDecoder {
    public static String decode(String text, short key, short step) {
        return text;
    }

    public static String decodeSingle(String text, short key) {
        return text;
    }
}
