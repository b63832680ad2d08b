package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class TextUnshifter {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeVariant(String text, short key, short key2) {
        return text;
    }

    public static String unshift(String text, short key, short key2) {
        return text;
    }

    public static String unshiftMixed(String text, short key, short key2) {
        return text;
    }

    public static String unshiftStepped(String text, short key, short key2) {
        return text;
    }
}
