package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class ShiftDecoder {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeAdd(String text, short key) {
        return text;
    }

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    public static String decodeOffset(String text, short key) {
        return text;
    }

    public static String decodeRotated(String text, short key) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }

    public static String decodeSubtract(String text, short key) {
        return text;
    }

    public static String decodeTwoKey(String text, short key, short key2) {
        return text;
    }
}
