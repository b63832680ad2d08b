package app.scanner;

/**
 * Character kind of the inline string decoders (see CharKind).
 */
public class CodePointMapper extends CharKind {
    public static final CodePointMapper sameKind = new CodePointMapper();

    public static CodePointMapper forCodePoint(int c) {
        return sameKind;
    }
}
