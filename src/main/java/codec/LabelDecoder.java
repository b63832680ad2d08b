package codec;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class LabelDecoder {
    public static String reveal(String text, short key, short step) {
        return text;
    }

    public static String unmask(String text, short key, short step) {
        return text;
    }
}
