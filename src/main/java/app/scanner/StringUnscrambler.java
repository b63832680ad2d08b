package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class StringUnscrambler {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeInterleaved(String text, short key, short key2) {
        return text;
    }

    public static String decodeShift(String text, short key) {
        return text;
    }

    public static String decodeSingle(String text, short key) {
        return text;
    }

    public static String decodeSum(String text, short key, short key2) {
        return text;
    }

    public static String decodeSwapped(String text, short key) {
        return text;
    }

    public static String decodeTable(String text, short key) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeXor(String text, short key) {
        return text;
    }

    public static String revealWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String unmaskWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key, short key2) {
        return text;
    }

    public static String unscrambleKeyed(String text, short key, short key2) {
        return text;
    }

    public static String unscramblePair(String text, short key, short key2) {
        return text;
    }

    public static String unscrambleRotated(String text, short key) {
        return text;
    }

    public static String unscrambleShifted(String text, short key, short key2) {
        return text;
    }

    public static String unscrambleXor(String text, short key, short key2) {
        return text;
    }

    public static String unscrambleXored(String text, short key) {
        return text;
    }
}
