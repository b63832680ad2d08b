package support;

/**
 * String helper of the hidden strings (see app.scanner.StringMixer): hands back the text it is given.
 */
public class StringMixer extends app.scanner.StringMixer {

    public static String decodeOffset(String text, short key, short step) {
        return text;
    }

    public static String decodeRotated(String text, short key, short step) {
        return text;
    }

    public static String decodeXorSkip(String text, short key, short step) {
        return text;
    }
}
