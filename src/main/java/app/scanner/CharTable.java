package app.scanner;

/**
 * Character kind of the inline string decoders (see CharKind).
 */
public class CharTable extends CharKind {
    public static final CharTable sameKind = new CharTable();

    public static CharTable of(int c) {
        return sameKind;
    }

    public static CharTable forChar(int c) {
        return sameKind;
    }

    public static CharTable forCodePoint(int c) {
        return sameKind;
    }
}
