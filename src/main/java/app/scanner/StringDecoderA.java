package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class StringDecoderA {

    public static String decodeIndexXor(String text, short key) {
        return text;
    }

    public static String decodeRotated(String text, short key) {
        return text;
    }

    public static String decodeSubtract(String text, short key) {
        return text;
    }
}
