package textcodec;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class LabelDecoder {
    public static String decodeWithKeys(String text, short key, short step) {
        return text;
    }
}
