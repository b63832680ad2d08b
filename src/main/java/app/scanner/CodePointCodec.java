package app.scanner;

/**
 * Character kind of the inline string decoders (see CharKind).
 */
public class CodePointCodec extends CharKind {
    public static final CodePointCodec sameKind = new CodePointCodec();

    public static CodePointCodec of(int c) {
        return sameKind;
    }

    public static CodePointCodec forCodePoint(int c) {
        return sameKind;
    }
}
