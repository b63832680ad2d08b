package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class StringMixer {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String mix(String text, short key) {
        return text;
    }

    public static String mixPair(String text, short key, short key2) {
        return text;
    }

    public static String mixTable(String text, short key) {
        return text;
    }

    public static String restore(String text, short key, short key2) {
        return text;
    }
}
