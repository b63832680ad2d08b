package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class SumDecoder {

    public static String decodeDelta(String text, short key) {
        return text;
    }

    public static String decodeOffsetPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringKey(String text, short key) {
        return text;
    }

    public static String decodeStringSum(String text, short key) {
        return text;
    }
}
