package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class EpsilonDecoder {

    public static String decodePaired(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }
}
