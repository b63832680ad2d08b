package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class ShortKeyDecoder {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    public static String decodeWithShift(String text, short key) {
        return text;
    }
}
