package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class KeyedText {

    public static String decodeShifted(String text, short key) {
        return text;
    }

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }
}
