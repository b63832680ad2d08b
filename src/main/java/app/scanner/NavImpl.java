package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class NavImpl {

    public static String encode(String text, short key) {
        return text;
    }

    public static String getR(String text, short key, short key2) {
        return text;
    }

    public static String toS(String text, short key) {
        return text;
    }
}
