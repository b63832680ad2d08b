package app.scanner;

/**
 * Character kind of the inline string decoders (see CharKind).
 */
public class CipherTable extends CharKind {
    public static final CipherTable sameKind = new CipherTable();

    public static CipherTable forCodePoint(int c) {
        return sameKind;
    }
}
