package app.scanner;

/**
 * Character kind of the inline string decoders (see CharKind).
 */
public class GlyphTable extends CharKind {
    public static final GlyphTable sameKind = new GlyphTable();

    public static GlyphTable forCodePoint(int c) {
        return sameKind;
    }
}
