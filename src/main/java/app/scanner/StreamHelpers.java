package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class StreamHelpers {

    public static String decodeXorIndex(String text, short key) {
        return text;
    }
}
