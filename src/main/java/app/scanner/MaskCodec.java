package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class MaskCodec {

    public static String decodeTwoKeys(String text, short key, short key2) {
        return text;
    }
}
