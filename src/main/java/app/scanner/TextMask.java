package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given; value() is a fixed key.
 */
public class TextMask {

    public static int value() {
        return 0;
    }

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }

    public static String restore(String text, short key, short key2) {
        return text;
    }

    public static String reveal(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }
}
