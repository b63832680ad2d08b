package stringcodec;

/**
 * String helper of the hidden strings (see app.scanner.PhraseDecoder): hands back the text it is given.
 */
public class PhraseDecoder extends app.scanner.PhraseDecoder {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeWithStep(String text, short key, short step) {
        return text;
    }
}
