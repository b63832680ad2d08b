package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class OffsetDecoder {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeOffset(String text, short key, short key2) {
        return text;
    }
}
