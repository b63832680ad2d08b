package decoding;

/**
 * String helper of the hidden strings (see app.scanner.XorDecoder): hands back the text it is given.
 */
public class XorDecoder extends app.scanner.XorDecoder {

    public static String decode(String text, short key, short step) {
        return text;
    }
}
