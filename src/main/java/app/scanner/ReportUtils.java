package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class ReportUtils {

    public static String decodePool(String text, short key) {
        return text;
    }

    public static String decodeStringA(String text, short key) {
        return text;
    }
}
