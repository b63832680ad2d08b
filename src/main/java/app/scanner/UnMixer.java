package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class UnMixer {

    public static String decodeText(String text, short key) {
        return text;
    }

    public static String unmix(String text, short key, short key2) {
        return text;
    }
}
