package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class ReflectionHelper {

    public static String getNamed(String text, short key) {
        return text;
    }

    public static String getNamedEntry(String text, short key) {
        return text;
    }

    public static String getNamedField(String text, short key) {
        return text;
    }

    public static String getNamedPair(String text, short key, short key2) {
        return text;
    }
}
