package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class NoteDecoder {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodePaired(String text, short key, short key2) {
        return text;
    }
}
