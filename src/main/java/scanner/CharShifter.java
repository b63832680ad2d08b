package scanner;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class CharShifter {
    public static String decodeXorStringA(String text, short key) {
        return text;
    }

    public static String decodeXorStringB(String text, short key) {
        return text;
    }

    public static String decodeXorStringC(String text, short key, short step) {
        return text;
    }
}
