package support;

/**
 * String helper of the hidden strings (see app.scanner.MessageDecoder): hands back the text it is given.
 */
public class MessageDecoder extends app.scanner.MessageDecoder {

    public static String decodeMessage(String text, short key) {
        return text;
    }

    public static String decodeTag(String text, short key) {
        return text;
    }
}
