package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class StringDecoderB {

    public static void reportFault() {
    }

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeAddDifference(String text, short key, short key2) {
        return text;
    }

    public static String decodeConstant(String text, short key) {
        return text;
    }

    public static String decodeDual(String text, short key, short key2) {
        return text;
    }

    public static String decodeIndexShift(String text, short key, short key2) {
        return text;
    }

    public static String decodeIndexXor(String text, short key, short key2) {
        return text;
    }

    public static String decodeIndexed(String text, short key) {
        return text;
    }

    public static String decodeKeyPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeMasked(String text, short key) {
        return text;
    }

    public static String decodeMultiKey(String text, short key, short key2) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodePaired(String text, short key, short key2) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }

    public static String decodeSingle(String text, short key) {
        return text;
    }

    public static String decodeStepped(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringKey(String text, short key) {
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

    public static String decodeSubtract(String text, short key) {
        return text;
    }

    public static String decodeVariant(String text, short key) {
        return text;
    }

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithSeed(String text, short key) {
        return text;
    }

    public static String decodeXorIndex(String text, short key) {
        return text;
    }

    public static String decodeXorIndex(String text, short key, short key2) {
        return text;
    }

    public static String unmask(String text, short key, short key2) {
        return text;
    }
}
