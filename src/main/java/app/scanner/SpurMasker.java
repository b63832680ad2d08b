package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class SpurMasker {

    public static String decodeDualA(String text, short key) {
        return text;
    }

    public static String decodeStrScr(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringTable(String text, short key) {
        return text;
    }

    public static String reverseString(String text, short key) {
        return text;
    }
}
