package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class EncodedTag {

    public static String decodeKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodeRotated(String text, short key, short key2) {
        return text;
    }
}
