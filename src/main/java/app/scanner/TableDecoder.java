package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class TableDecoder {

    public static String decodeAdd(String text, short key) {
        return text;
    }

    public static String decodeKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodeSingle(String text, short key) {
        return text;
    }

    public static String decodeSubtract(String text, short key) {
        return text;
    }

    public static String decodeXor(String text, short key) {
        return text;
    }
}
