package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class TagCipher {

    public static String decodeMessage(String text, short key) {
        return text;
    }
}
