package support;

/**
 * String helper of the hidden strings (see app.scanner.ScrambleDecoder): hands back the text it is given.
 */
public class ScrambleDecoder extends app.scanner.ScrambleDecoder {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeIndexed(String text, short key) {
        return text;
    }

    public static String decodePair(String text, short key, short step) {
        return text;
    }

    public static String decodeReverse(String text, short key) {
        return text;
    }
}
