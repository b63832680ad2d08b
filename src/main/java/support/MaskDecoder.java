package support;

/**
 * String helper of the hidden strings (see app.scanner.MaskDecoder): hands back the text it is given.
 */
public class MaskDecoder extends app.scanner.MaskDecoder {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeStep(String text, short key) {
        return text;
    }
}
