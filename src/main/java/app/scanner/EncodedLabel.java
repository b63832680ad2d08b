package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class EncodedLabel {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeMasked(String text, short key) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }
}
