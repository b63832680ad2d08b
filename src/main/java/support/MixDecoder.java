package support;

/**
 * String helper of the hidden strings (see app.scanner.MixDecoder): hands back the text it is given.
 */
public class MixDecoder extends app.scanner.MixDecoder {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodePair(String text, short key, short step) {
        return text;
    }

    public static String decodeReverse(String text, short key) {
        return text;
    }
}
