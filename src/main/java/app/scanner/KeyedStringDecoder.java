package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class KeyedStringDecoder {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    public static String decodeWithKeyPair(String text, short key, short key2) {
        return text;
    }
}
