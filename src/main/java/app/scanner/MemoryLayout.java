package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class MemoryLayout {

    public static String decodeAntiTamper(String text, short key) {
        return text;
    }

    public static String decodePrimePolyOS(String text, short key) {
        return text;
    }
}
