package codec;

/**
 * String helper of the hidden strings (see app.scanner.StringDecoder): hands back the text it is given.
 */
public class StringDecoder extends app.scanner.StringDecoder {

    public static String decodeIndexXor(String text, short key) {
        return text;
    }

    public static String restore(String text, short key) {
        return text;
    }
}
