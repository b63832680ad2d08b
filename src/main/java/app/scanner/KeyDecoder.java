package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class KeyDecoder {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeWithPair(String text, short key, short key2) {
        return text;
    }

    public static String unscrambleWithPair(String text, short key, short key2) {
        return text;
    }
}
