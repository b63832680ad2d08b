package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class Util {

    public static String decodeAdd(String text, short key) {
        return text;
    }

    public static String decodeIndexXor(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeXor(String text, short key) {
        return text;
    }
}
