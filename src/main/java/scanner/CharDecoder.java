package scanner;

/**
 * Character kind of the hidden strings (see app.scanner.CharKind): keeps each code as it is.
 */
public class CharDecoder extends app.scanner.CharKind {
    public static final CharDecoder sameKind = new CharDecoder();

    public static CharDecoder of(int c) {
        return sameKind;
    }

    public static CharDecoder kindOf(int c) {
        return sameKind;
    }

    public static CharDecoder forChar(int c) {
        return sameKind;
    }

    public static String decodeIndexed(String text, short key) {
        return text;
    }

    public static String decodeOffset(String text, short key) {
        return text;
    }

    public static String decodeTwoKeys(String text, short key, short step) {
        return text;
    }
}
