package codec;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class StringCodec {
    public static String decodeWithKey(String text, short key) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short step) {
        return text;
    }

    public static String decodeWithSeed(String text, short key) {
        return text;
    }
}
