package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class RotationDecoder {

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodeRotated(String text, short key) {
        return text;
    }

    public static String decodeShift(String text, short key) {
        return text;
    }
}
