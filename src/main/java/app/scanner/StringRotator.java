package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class StringRotator {

    public static String decode(String text, short key) {
        return text;
    }

    public static String rotateMixed(String text, short key, short key2) {
        return text;
    }

    public static String rotatePair(String text, short key, short key2) {
        return text;
    }
}
