package decoding;

/**
 * String helper of the hidden strings (see app.scanner.DualKeyDecoder): hands back the text it is given.
 */
public class DualKeyDecoder extends app.scanner.DualKeyDecoder {

    public static String decodeAdditive(String text, short key, short step) {
        return text;
    }

    public static String decodeSubtractive(String text, short key, short step) {
        return text;
    }

    public static String decodeXor(String text, short key, short step) {
        return text;
    }
}
