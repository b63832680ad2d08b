package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class CharArrays {

    public static String decodeCharArray(String text, short key) {
        return text;
    }

    public static String decodeXorResult(String text, short key) {
        return text;
    }
}
