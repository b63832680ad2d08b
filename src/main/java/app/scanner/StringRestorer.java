package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class StringRestorer {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeShift(String text, short key) {
        return text;
    }

    public static String decodeSum(String text, short key, short key2) {
        return text;
    }

    public static String decodeTable(String text, short key) {
        return text;
    }

    public static String restore(String text, short key) {
        return text;
    }

    public static String restorePair(String text, short key, short key2) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }
}
