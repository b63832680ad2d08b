package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class MaskDecoder {

    public static String decodeJoined(String text, short key, short key2) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodeSingle(String text, short key) {
        return text;
    }

    public static String decodeSymbol(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    public static String unmaskIndexed(String text, short key) {
        return text;
    }

    public static String unmaskReversed(String text, short key) {
        return text;
    }
}
