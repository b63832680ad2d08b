package codec;

/**
 * String helper of the hidden strings (see app.scanner.StringMask): hands back the text it is given.
 */
public class StringMask extends app.scanner.StringMask {

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short step) {
        return text;
    }
}
