package scanner;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class TextCipher {
    public static String decodeStringSum(String text, short key) {
        return text;
    }

    public static String decodeStringTwoKeys(String text, short key, short step) {
        return text;
    }
}
