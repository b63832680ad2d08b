package support;

/**
 * String helper of the hidden strings (see app.scanner.TextCipher): hands back the text it is given.
 */
public class TextCipher extends app.scanner.TextCipher {

    public static String decodeOffset(String text, short key, short step) {
        return text;
    }
}
