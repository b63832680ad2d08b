package crypt;

/**
 * String helper of the hidden strings (see app.scanner.NameDecoder): hands back the text it is given.
 */
public class NameDecoder extends app.scanner.NameDecoder {

    public static String decode(String text, short key, short step) {
        return text;
    }
}
