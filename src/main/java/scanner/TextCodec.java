package scanner;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class TextCodec {
    public static String decodeFromBytes(String text, short key, short step) {
        return text;
    }

    public static String decodeOffset(String text, short key, short step) {
        return text;
    }
}
