package stringcodec;

/**
 * String helper of the hidden strings (see app.scanner.LabelDecoder): hands back the text it is given.
 */
public class LabelDecoder extends app.scanner.LabelDecoder {

    public static String decipher(String text, short key, short step) {
        return text;
    }

    public static String decodeWithStep(String text, short key, short step) {
        return text;
    }
}
