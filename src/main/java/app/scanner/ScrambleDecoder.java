package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class ScrambleDecoder {

    public static String unscramble(String text, short key) {
        return text;
    }
}
