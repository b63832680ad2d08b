package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class GammaDecoder {

    public static String decodeMasked(String text, short key) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }
}
