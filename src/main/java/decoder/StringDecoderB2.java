package decoder;

/**
 * String helper of the hidden strings (see app.scanner.StringDecoderB2): hands back the text it is given.
 */
public class StringDecoderB2 extends app.scanner.StringDecoderB2 {

    public static String decodePair(String text, short key, short step) {
        return text;
    }
}
