package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class LabelCipher {

    public static String reveal(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key, short key2) {
        return text;
    }
}
