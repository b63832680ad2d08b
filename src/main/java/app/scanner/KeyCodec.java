package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class KeyCodec {

    public static String decodeTwoKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeXorString(String text, short key) {
        return text;
    }
}
