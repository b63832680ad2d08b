package decoder;

/**
 * String helper of the hidden strings (see app.scanner.StringDecoderJ): hands back the text it is given.
 */
public class StringDecoderJ extends app.scanner.StringDecoderJ {

    public static String decodeSum(String text, short key) {
        return text;
    }
}
