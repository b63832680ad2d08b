package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class FastmathUtils {

    public static String decodeCaesarPlusBigCipher(String text, short key) {
        return text;
    }

    public static String decodeRotated(String text, short key) {
        return text;
    }
}
