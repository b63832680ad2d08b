package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class ShortDecoder {

    public static String decodeKeyed(String text, short key) {
        return text;
    }

    public static String decodeRotated(String text, short key) {
        return text;
    }
}
