package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class MediaServiceManager {

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }

    public static String decodeValue(String text, short key) {
        return text;
    }

    public static String getHandle(String text, short key) {
        return text;
    }
}
