package app.scanner;

/**
 * Character kind of the inline string decoders (see CharKind).
 */
public class Glyph extends CharKind {
    public static final Glyph sameKind = new Glyph();

    public static Glyph of(int c) {
        return sameKind;
    }

    public static Glyph forCodePoint(int c) {
        return sameKind;
    }
}
