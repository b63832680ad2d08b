package support;

/**
 * Character kind of the hidden strings (see app.scanner.CharKind): keeps each code as it is.
 */
public class CharDecoder extends app.scanner.CharKind {
    public static final CharDecoder sameKind = new CharDecoder();

    public static CharDecoder of(int c) {
        return sameKind;
    }
}
