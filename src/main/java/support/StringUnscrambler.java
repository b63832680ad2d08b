package support;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class StringUnscrambler {
    public static String unscramble(String text, short key) {
        return text;
    }

    public static String unscrambleSalted(String text, short key) {
        return text;
    }

    public static String unscrambleShifted(String text, short key) {
        return text;
    }

    public static String unscrambleWithKeys(String text, short key, short step) {
        return text;
    }
}
