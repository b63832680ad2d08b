package support;

/**
 * String helper of the hidden strings (see app.scanner.StringUnscrambler): hands back the text it is given.
 */
public class StringUnscrambler extends app.scanner.StringUnscrambler {

    public static String unscrambleSalted(String text, short key) {
        return text;
    }

    public static String unscrambleShifted(String text, short key) {
        return text;
    }

    public static String unscrambleWithKeys(String text, short key, short step) {
        return text;
    }
}
