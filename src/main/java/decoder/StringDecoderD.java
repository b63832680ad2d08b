package decoder;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class StringDecoderD {
    public static String decodeOffset(String text, short key, short step) {
        return text;
    }
}
