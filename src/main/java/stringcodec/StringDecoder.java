package stringcodec;

/**
 * String helper of the hidden strings (see app.scanner.StringDecoder): hands back the text it is given.
 */
public class StringDecoder extends app.scanner.StringDecoder {

    public static String decodeWithStep(String text, short key, short step) {
        return text;
    }
}
