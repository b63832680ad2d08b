package support;

/**
 * String helper of the hidden strings (see app.scanner.ShiftDecoder): hands back the text it is given.
 */
public class ShiftDecoder extends app.scanner.ShiftDecoder {

    public static String decodeBack(String text, short key, short step) {
        return text;
    }

    public static String decodeForward(String text, short key, short step) {
        return text;
    }
}
