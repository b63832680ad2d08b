package stringcodec;

/**
 * String helper of the hidden strings (see app.scanner.MessageDecoder): hands back the text it is given.
 */
public class MessageDecoder extends app.scanner.MessageDecoder {

    public static String decodeWithStep(String text, short key, short step) {
        return text;
    }
}
