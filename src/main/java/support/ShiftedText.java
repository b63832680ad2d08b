package support;

/**
 * String helper of the hidden strings (see app.scanner.ShiftedText): hands back the text it is given.
 */
public class ShiftedText extends app.scanner.ShiftedText {

    public static String decodeKeyed(String text, short key, short step) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }
}
