package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class DataWrapper {

    public static String decodePositional(String text, short key) {
        return text;
    }

    public static String decodeVersion(String text, short key) {
        return text;
    }
}
