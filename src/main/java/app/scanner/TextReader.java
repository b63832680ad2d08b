package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given, and its hash as fingerprint.
 */
public class TextReader {

    public static int fingerprint(String text) {
        return text.hashCode();
    }

    public static String readKeyed(String text, short key) {
        return text;
    }

    public static String readMasked(String text, short key) {
        return text;
    }

    public static String readShifted(String text, short key) {
        return text;
    }

    public static String readWithKeys(String text, short key, short key2) {
        return text;
    }
}
