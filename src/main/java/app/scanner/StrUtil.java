package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class StrUtil {

    public static String decodeBias(String text, short key, short key2) {
        return text;
    }

    public static String decodeIndexed(String text, short key) {
        return text;
    }

    public static String decodeWeightedSum(String text, short key) {
        return text;
    }
}
