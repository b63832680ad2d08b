package scanner;

/**
 * String helper of the hidden strings (see app.scanner.TextCipher): hands back the text it is given.
 */
public class TextCipher extends app.scanner.TextCipher {

    public static String decodeStringSum(String text, short key) {
        return text;
    }

    public static String decodeStringTwoKeys(String text, short key, short step) {
        return text;
    }
}
