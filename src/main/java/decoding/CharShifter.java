package decoding;

/**
 * String helper of the hidden strings: hands back the text it is given.
 */
public final class CharShifter {
    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeRotated(String text, short key) {
        return text;
    }
}
