package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class StringDecoderB2 {

    public static void decodeStringKey() {
    }

    public static void initRuntime() {
    }

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeKey(String text, short key) {
        return text;
    }

    public static String decodeKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeLiteral(String text, short key) {
        return text;
    }

    public static String decodeLiteralPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeMasked(String text, short key) {
        return text;
    }

    public static String decodeOffset(String text, short key) {
        return text;
    }

    public static String decodeRotated(String text, short key) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }

    public static String decodeSingleKey(String text, short key) {
        return text;
    }

    public static String decodeStringInterleave(String text, short key) {
        return text;
    }

    public static String decodeStringKey(String text, short key) {
        return text;
    }

    public static String decodeStringSingle(String text, short key) {
        return text;
    }

    public static String decodeStringSum(String text, short key) {
        return text;
    }

    public static String decodeStringTable(String text, short key) {
        return text;
    }

    public static String decodeStringTwoKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeSumKey(String text, short key) {
        return text;
    }

    public static String decodeTable(String text, short key) {
        return text;
    }

    public static String decodeTwoKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithOffset(String text, short key) {
        return text;
    }

    public static String decodeWithSalt(String text, short key) {
        return text;
    }

    public static String decodeWithTable(String text, short key) {
        return text;
    }

    public static String decodeXorIndex(String text, short key) {
        return text;
    }
}
