package decoder;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class StringDecoderB2 {
    public static String decodePair(String text, short key, short step) {
        return text;
    }

    public static String decodeStringKey(String text, short key) {
        return text;
    }

    public static String decodeStringSum(String text, short key) {
        return text;
    }
}
