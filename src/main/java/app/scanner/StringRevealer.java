package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class StringRevealer {

    public static String decipher(String text, short key, short key2) {
        return text;
    }

    public static String decode(String text, short key) {
        return text;
    }

    public static String reveal(String text, short key) {
        return text;
    }

    public static String reveal(String text, short key, short key2) {
        return text;
    }

    public static String revealMixed(String text, short key, short key2) {
        return text;
    }

    public static String revealPair(String text, short key, short key2) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }
}
