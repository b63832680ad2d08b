package support;

/**
 * String helper of the hidden strings (see app.scanner.LabelDecoder): hands back the text it is given.
 */
public class LabelDecoder extends app.scanner.LabelDecoder {

    public static String decodeName(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }
}
