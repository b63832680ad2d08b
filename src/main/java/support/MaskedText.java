package support;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class MaskedText {
    public static String decodeKeyed(String text, short key, short step) {
        return text;
    }

    public static String decodeName(String text, short key) {
        return text;
    }
}
