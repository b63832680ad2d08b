package decoder;

/**
 * Character kind of the hidden strings (see app.scanner.CharKind): keeps each code as it is.
 */
public class CharDecoder extends app.scanner.CharKind {
    public static final CharDecoder sameKind = new CharDecoder();

    public static CharDecoder forCodePoint(int c) {
        return sameKind;
    }

    public int getValue(int c) {
        return c;
    }
}
