package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class TextUnmasker {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeVariant(String text, short key) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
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

    public static String unmaskReversed(String text, short key) {
        return text;
    }

    public static String unmaskRoll(String text, short key) {
        return text;
    }

    public static String unmaskShift(String text, short key) {
        return text;
    }

    public static String unmaskShifted(String text, short key, short key2) {
        return text;
    }

    public static String unmaskStep(String text, short key) {
        return text;
    }

    public static String unmaskWithKeys(String text, short key, short key2) {
        return text;
    }
}
