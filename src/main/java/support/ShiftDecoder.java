package support;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class ShiftDecoder {
    public static String decodeBack(String text, short key, short step) {
        return text;
    }

    public static String decodeForward(String text, short key, short step) {
        return text;
    }
}
