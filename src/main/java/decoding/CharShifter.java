package decoding;

/**
 * String helper of the hidden strings (see app.scanner.CharShifter): hands back the text it is given.
 */
public class CharShifter extends app.scanner.CharShifter {

    public static String decodeRotated(String text, short key) {
        return text;
    }
}
