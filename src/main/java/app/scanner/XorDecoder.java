package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class XorDecoder {

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodeSingle(String text, short key) {
        return text;
    }

    public static String decodeXor(String text, short key) {
        return text;
    }

    public static String decodeXorIndex(String text, short key) {
        return text;
    }

    public static String decodeXorIndexed(String text, short key) {
        return text;
    }

    public static String decodeXorPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeXorShift(String text, short key) {
        return text;
    }

    public static String decodeXorStringB(String text, short key) {
        return text;
    }

    public static String decodeXorStringC(String text, short key, short key2) {
        return text;
    }
}
