package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class XorStringDecoder {

    public static String decodeXorStringTwo(String text, short key, short key2) {
        return text;
    }
}
