package app.scanner;

/**
 * Character kind of the inline string decoders (see CharKind).
 */
public class CharTransform extends CharKind {
    public static final CharTransform sameKind = new CharTransform();

    public static CharTransform of(int c) {
        return sameKind;
    }

    public static CharTransform forCodePoint(int c) {
        return sameKind;
    }
}
