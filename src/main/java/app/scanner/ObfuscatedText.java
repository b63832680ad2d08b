package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class ObfuscatedText {

    public static String mixPair(String text, short key, short key2) {
        return text;
    }

    public static String rotate(String text, short key) {
        return text;
    }

    public static String shift(String text, short key) {
        return text;
    }

    public static String xor(String text, short key) {
        return text;
    }
}
