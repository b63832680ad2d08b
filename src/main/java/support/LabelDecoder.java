package support;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class LabelDecoder {
    public static String decodeName(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }
}
