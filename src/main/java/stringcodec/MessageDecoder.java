package stringcodec;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class MessageDecoder {
    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeWithStep(String text, short key, short step) {
        return text;
    }

    public static String unscramble(String text, short key, short step) {
        return text;
    }
}
