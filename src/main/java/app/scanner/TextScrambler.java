package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class TextScrambler {

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String unscramble(String text, short key, short key2) {
        return text;
    }

    public static String unscrambleIndexed(String text, short key) {
        return text;
    }

    public static String unscrambleSingle(String text, short key) {
        return text;
    }

    public static String unscrambleWithOffset(String text, short key, short key2) {
        return text;
    }
}
