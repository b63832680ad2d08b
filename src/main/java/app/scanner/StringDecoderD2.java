package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class StringDecoderD2 {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeBytesKey(String text, short key) {
        return text;
    }

    public static String decodeIndexed(String text, short key, short key2) {
        return text;
    }

    public static String decodeMasked(String text, short key) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }

    public static String decodeSum(String text, short key) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeXor(String text, short key) {
        return text;
    }

    public static String decodeXorStringA(String text, short key) {
        return text;
    }

    public static String decodeXorStringB(String text, short key) {
        return text;
    }

    public static String decodeXorStringC(String text, short key, short key2) {
        return text;
    }
}
