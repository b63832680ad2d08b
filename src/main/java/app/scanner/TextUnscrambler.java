package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class TextUnscrambler {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeVariant(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }

    public static String unscrambleShifted(String text, short key) {
        return text;
    }

    public static String unscrambleStepped(String text, short key, short key2) {
        return text;
    }

    public static String unscrambleWithKeys(String text, short key, short key2) {
        return text;
    }
}
