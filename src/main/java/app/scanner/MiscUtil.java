package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class MiscUtil {

    public static String decodeShifted(String text, short key, short key2) {
        return text;
    }

    public static String decodeXorString(String text, short key, short key2) {
        return text;
    }
}
