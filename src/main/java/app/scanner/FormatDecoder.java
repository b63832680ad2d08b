package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class FormatDecoder {

    public static String decode(String text, short key, short key2) {
        return text;
    }
}
