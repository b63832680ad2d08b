package scanner;

/**
 * String helper of the hidden strings (see app.scanner.ValueDecoder): hands back the text it is given.
 */
public class ValueDecoder extends app.scanner.ValueDecoder {

    public static String decodeMasked(String text, short key) {
        return text;
    }

    public static String decodeRotated(String text, short key) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }
}
