package support;

/**
 * String helper of the hidden strings (see app.scanner.StringScrambler): hands back the text it is given.
 */
public class StringScrambler extends app.scanner.StringScrambler {

    public static String unscrambleMixed(String text, short key, short step) {
        return text;
    }
}
