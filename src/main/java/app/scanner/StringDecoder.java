package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class StringDecoder {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeAdd(String text, short key) {
        return text;
    }

    public static String decodeAddDifference(String text, short key, short key2) {
        return text;
    }

    public static String decodeBase64(String text, short key) {
        return text;
    }

    public static String decodeCipher(String text, short key) {
        return text;
    }

    public static String decodeDouble(String text, short key, short key2) {
        return text;
    }

    public static String decodeIndexXor(String text, short key, short key2) {
        return text;
    }

    public static String decodeIndexed(String text, short key) {
        return text;
    }

    public static String decodeInterleaved(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyed(String text, short key) {
        return text;
    }

    public static String decodeKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    public static String decodeOffset(String text, short key) {
        return text;
    }

    public static String decodeOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodeRolling(String text, short key) {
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

    public static String decodeShifted(String text, short key, short key2) {
        return text;
    }

    public static String decodeSimple(String text, short key) {
        return text;
    }

    public static String decodeSingle(String text, short key) {
        return text;
    }

    public static String decodeStep(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringSum(String text, short key) {
        return text;
    }

    public static String decodeStringTwoKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeSubtract(String text, short key) {
        return text;
    }

    public static String decodeSum(String text, short key, short key2) {
        return text;
    }

    public static String decodeTwin(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithMask(String text, short key) {
        return text;
    }

    public static String decodeWithPair(String text, short key, short key2) {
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

    public static String reveal(String text, short key, short key2) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key, short key2) {
        return text;
    }

    public static String unmaskPair(String text, short key, short key2) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key, short key2) {
        return text;
    }

    public static String unshift(String text, short key, short key2) {
        return text;
    }
}
