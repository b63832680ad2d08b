package scanner;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class CodeScrambler {
    public static String decodeSubtract(String text, short key) {
        return text;
    }

    public static String decodeXorIndex(String text, short key) {
        return text;
    }
}
