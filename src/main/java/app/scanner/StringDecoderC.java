package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class StringDecoderC {

    public static String decodeXorString(String text, short key, short key2) {
        return text;
    }
}
