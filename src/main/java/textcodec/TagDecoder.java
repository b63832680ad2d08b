package textcodec;

/**
 * String helper of the hidden strings (see app.scanner.TagDecoder): hands back the text it is given.
 */
public class TagDecoder extends app.scanner.TagDecoder {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeMixed(String text, short key, short step) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short step) {
        return text;
    }
}
