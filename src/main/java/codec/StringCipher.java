package codec;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class StringCipher {
    public static String decodeWithKeyPair(String text, short key, short step) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short step) {
        return text;
    }
}
