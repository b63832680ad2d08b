package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class IndexCodec {

    public static String decodeIndexXor(String text, short key, short key2) {
        return text;
    }

    public static String decodeXorIndex(String text, short key) {
        return text;
    }
}
