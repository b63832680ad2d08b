package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class PairDecoder {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeAlternating(String text, short key, short key2) {
        return text;
    }

    public static String decodeDifference(String text, short key, short key2) {
        return text;
    }

    public static String decodeIndexXor(String text, short key, short key2) {
        return text;
    }

    public static String decodeInterleaved(String text, short key, short key2) {
        return text;
    }

    public static String decodeOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodePrimary(String text, short key, short key2) {
        return text;
    }

    public static String decodeProduct(String text, short key, short key2) {
        return text;
    }

    public static String decodeRotated(String text, short key, short key2) {
        return text;
    }

    public static String decodeSecondary(String text, short key, short key2) {
        return text;
    }

    public static String decodeSum(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String unmask(String text, short key, short key2) {
        return text;
    }
}
