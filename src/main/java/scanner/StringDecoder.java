package scanner;

/**
 * String helper of the hidden strings (see app.scanner.StringDecoder): hands back the text it is given.
 */
public class StringDecoder extends app.scanner.StringDecoder {

    public static String decodeMasked(String text, short key) {
        return text;
    }

    public static String decodeTwoKeys(String text, short key, short step) {
        return text;
    }

    public static String decodeXored(String text, short key, short step) {
        return text;
    }
}
