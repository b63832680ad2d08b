package app.scanner;

/**
 * Character kind of the inline string decoders (see CharKind).
 */
public class GlyphMapper extends CharKind {
    public static final GlyphMapper sameKind = new GlyphMapper();

    public static GlyphMapper of(int c) {
        return sameKind;
    }

    public static GlyphMapper forCodePoint(int c) {
        return sameKind;
    }
}
