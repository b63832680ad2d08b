package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class TextMix {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String restore(String text, short key, short key2) {
        return text;
    }

    public static String reveal(String text, short key, short key2) {
        return text;
    }
}
