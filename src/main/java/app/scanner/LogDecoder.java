package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class LogDecoder {

    public static String restore(String text, short key) {
        return text;
    }

    public static String unshift(String text, short key) {
        return text;
    }

    public static String unwrap(String text, short key) {
        return text;
    }
}
