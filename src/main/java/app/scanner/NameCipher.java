package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class NameCipher {

    public static String unscramble(String text, short key, short key2) {
        return text;
    }
}
