package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class TableCipher {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeMixed(String text, short key) {
        return text;
    }
}
