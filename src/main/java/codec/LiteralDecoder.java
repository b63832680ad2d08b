package codec;

/**
 * String helper of the hidden strings (see app.scanner.LiteralDecoder): hands back the text it is given.
 */
public class LiteralDecoder extends app.scanner.LiteralDecoder {

    public static String reveal(String text, short key, short step) {
        return text;
    }

    public static String unmask(String text, short key, short step) {
        return text;
    }
}
