package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class StringScrambler {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String scramble(String text, short key) {
        return text;
    }

    public static String scramblePair(String text, short key, short key2) {
        return text;
    }

    public static String unscramble(String text, short key, short key2) {
        return text;
    }
}
