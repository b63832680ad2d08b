package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class ScramblingHelper {

    public static String decodeStringTable(String text, short key) {
        return text;
    }

    public static String decodeStringTwoKeys(String text, short key, short key2) {
        return text;
    }
}
