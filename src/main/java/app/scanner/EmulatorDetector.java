package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class EmulatorDetector {

    public static String decodeCta(String text, short key, short key2) {
        return text;
    }

    public static String decodeSingleKey(String text, short key) {
        return text;
    }
}
