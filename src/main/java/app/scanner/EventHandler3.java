package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class EventHandler3 {

    public static String highlightReverse(String text, short key) {
        return text;
    }

    public static String recNested(String text, short key, short key2) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }
}
