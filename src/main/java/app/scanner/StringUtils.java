package app.scanner;

/**
 * The parsing helpers of ConfigParser3 under the name the settings and serial classes use, and
 * their hidden-string decoders in plain form (the text comes back as given).
 */
public class StringUtils extends ConfigParser3 {

    public static String decodeSubtract(String text, short key) {
        return text;
    }

    public static String decodeTwoKey(String text, short key1, short key2) {
        return text;
    }

    public static String decodeXorIndexD(String text, short key) {
        return text;
    }
}
