package stringcodec;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class TextDecoder {
    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeWithStep(String text, short key, short step) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }
}
