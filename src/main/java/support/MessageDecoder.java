package support;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class MessageDecoder {
    public static String decodeMessage(String text, short key) {
        return text;
    }

    public static String decodeTag(String text, short key) {
        return text;
    }
}
