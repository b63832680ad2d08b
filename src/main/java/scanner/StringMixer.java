package scanner;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class StringMixer {
    public static String decodeCipher(String text, short key) {
        return text;
    }

    public static String decodeOffset(String text, short key) {
        return text;
    }

    public static String decodeRotated(String text, short key) {
        return text;
    }
}
