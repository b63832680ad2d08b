package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class PairCipher {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String revealPair(String text, short key, short key2) {
        return text;
    }

    public static String unmaskPair(String text, short key, short key2) {
        return text;
    }
}
