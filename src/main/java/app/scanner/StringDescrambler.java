package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class StringDescrambler {

    public static String descramble(String text, short key, short key2) {
        return text;
    }

    public static String descrambleReversed(String text, short key, short key2) {
        return text;
    }

    public static String descrambleShifted(String text, short key, short key2) {
        return text;
    }

    public static String descrambleXored(String text, short key, short key2) {
        return text;
    }
}
