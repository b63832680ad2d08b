package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class TagDecoder {

    public static String decodePaired(String text, short key, short key2) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }

    public static String decodeWithKey(String text, short key) {
        return text;
    }
}
