package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class WebDy {

    public static String getSub(String text, short key) {
        return text;
    }

    public static String paramsToString(String text, short key, short key2) {
        return text;
    }
}
