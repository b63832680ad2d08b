package app.scanner;

/**
 * Character kind of the inline string decoders (see CharKind).
 */
public class CharMapper extends CharKind {
    public static final CharMapper sameKind = new CharMapper();

    public static CharMapper of(int c) {
        return sameKind;
    }

    public static CharMapper forChar(int c) {
        return sameKind;
    }

    public static CharMapper forCodePoint(int c) {
        return sameKind;
    }

    public static CharMapper forCode(int c) {
        return sameKind;
    }

    public static CharMapper get(int c) {
        return sameKind;
    }
}
