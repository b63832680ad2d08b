package textcodec;

/**
 * String helper of the hidden strings (see app.scanner.NameDecoder): hands back the text it is given.
 */
public class NameDecoder extends app.scanner.NameDecoder {

    public static String decodeRotated(String text, short key) {
        return text;
    }
}
