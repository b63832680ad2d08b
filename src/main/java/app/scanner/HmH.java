package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class HmH {
    public static String HG(String text, short key, short key2) {
        return text;
    }

    public static String YG(String text, short key, short key2) {
        return text;
    }
}
