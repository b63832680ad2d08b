package decoding;

/**
 * String helper of the hidden strings (see app.scanner.ShortKeyDecoder): hands back the text it is given.
 */
public class ShortKeyDecoder extends app.scanner.ShortKeyDecoder {

    public static String decodeAdditive(String text, short key) {
        return text;
    }

    public static String decodeInterleaved(String text, short key, short step) {
        return text;
    }

    public static String decodeSubtractive(String text, short key) {
        return text;
    }

    public static String decodeXor(String text, short key) {
        return text;
    }
}
