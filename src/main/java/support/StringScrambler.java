package support;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class StringScrambler {
    public static String unscramble(String text, short key, short step) {
        return text;
    }

    public static String unscrambleMixed(String text, short key, short step) {
        return text;
    }
}
