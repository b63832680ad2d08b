package app.scanner;

/**
 * Decode helper of the inline strings: returns the text it is given.
 */
public class NumberHelper {

    public static String crc16(String text, short key) {
        return text;
    }
}
