package support;

/**
 * String helper of the hidden strings (see app.scanner.KeyedDecoder): hands back the text it is given.
 */
public class KeyedDecoder extends app.scanner.KeyedDecoder {

    public static String decodeShifted(String text, short key) {
        return text;
    }
}
