package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class ApkScanScanner {

    public static String decodeRotated(String text, short key, short key2) {
        return text;
    }

    public static String decodeStaggered(String text, short key) {
        return text;
    }
}
