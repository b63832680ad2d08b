package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class MixDecoder {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    public static String decodeMixedPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeMixedSingle(String text, short key) {
        return text;
    }

    public static String decodeOffset(String text, short key) {
        return text;
    }

    public static String decodeShort(String text, short key) {
        return text;
    }

    public static String decodeTwoKeys(String text, short key, short key2) {
        return text;
    }
}
