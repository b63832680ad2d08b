package decoder;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class StringDecoderD2 {
    public static String decodeXorStringA(String text, short key) {
        return text;
    }

    public static String decodeXorStringB(String text, short key) {
        return text;
    }
}
