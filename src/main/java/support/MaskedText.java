package support;

/**
 * String helper of the hidden strings (see app.scanner.MaskedText): hands back the text it is given.
 */
public class MaskedText extends app.scanner.MaskedText {

    public static String decodeKeyed(String text, short key, short step) {
        return text;
    }

    public static String decodeName(String text, short key) {
        return text;
    }
}
