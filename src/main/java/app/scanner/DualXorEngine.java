package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class DualXorEngine {

    public static String decodeXorStrA(String text, short key) {
        return text;
    }

    public static String decodeXorStrB(String text, short key) {
        return text;
    }

    public static String decodeXorStrC(String text, short key, short key2) {
        return text;
    }
}
