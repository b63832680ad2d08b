package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class SplitDecoder {

    public static String decode(String text, short key, short key2) {
        return text;
    }
}
