package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class MaskedText {

    public static String mixPair(String text, short key, short key2) {
        return text;
    }

    public static String unmaskPair(String text, short key, short key2) {
        return text;
    }
}
