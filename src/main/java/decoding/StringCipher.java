package decoding;

/**
 * String helper of the hidden strings (see app.scanner.StringCipher): hands back the text it is given.
 */
public class StringCipher extends app.scanner.StringCipher {

    public static String decodeIndexed(String text, short key, short step) {
        return text;
    }
}
