package decoding;

/**
 * String helper of the hidden strings (see app.scanner.TableDecoder): hands back the text it is given.
 */
public class TableDecoder extends app.scanner.TableDecoder {

    public static String decodeAdditive(String text, short key) {
        return text;
    }

    public static String decodeInterleaved(String text, short key, short step) {
        return text;
    }
}
