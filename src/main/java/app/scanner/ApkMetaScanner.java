package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class ApkMetaScanner {

    public static String decodeBlocked(String text, short key) {
        return text;
    }

    public static String decodeEncrypted(String text, short key, short key2) {
        return text;
    }

    public static String decodeTransformKey(String text, short key) {
        return text;
    }
}
