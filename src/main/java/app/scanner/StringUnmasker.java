package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class StringUnmasker {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeAddDifference(String text, short key, short key2) {
        return text;
    }

    public static String decodeAsymXor(String text, short key, short key2) {
        return text;
    }

    public static String decodeIndexed(String text, short key) {
        return text;
    }

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    public static String decodeNegated(String text, short key) {
        return text;
    }

    public static String decodeRotated(String text, short key) {
        return text;
    }

    public static String decodeShift(String text, short key) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }

    public static String decodeSum(String text, short key, short key2) {
        return text;
    }

    public static String decodeTable(String text, short key) {
        return text;
    }

    public static String decodeTwoShift(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeXor(String text, short key) {
        return text;
    }

    public static String decodeXorIndex(String text, short key) {
        return text;
    }

    public static String reveal(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    public static String unmaskKey(String text, short key) {
        return text;
    }

    public static String unmaskOffset(String text, short key) {
        return text;
    }

    public static String unmaskPair(String text, short key, short key2) {
        return text;
    }

    public static String unmaskPaired(String text, short key, short key2) {
        return text;
    }

    public static String unmaskShifted(String text, short key) {
        return text;
    }

    public static String unmaskSingle(String text, short key) {
        return text;
    }

    public static String unmaskStep(String text, short key, short key2) {
        return text;
    }

    public static String unmaskTwoKeys(String text, short key, short key2) {
        return text;
    }

    public static String unmaskWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String unmaskWithPair(String text, short key, short key2) {
        return text;
    }

    public static String unmaskXored(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }
}
