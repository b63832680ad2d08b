package app.scanner;

/**
 * Character kind of the inline string decoders (see CharKind).
 */
public class GlyphMap extends CharKind {
    public static final GlyphMap sameKind = new GlyphMap();

    public static GlyphMap of(int c) {
        return sameKind;
    }

    public static GlyphMap forCodePoint(int c) {
        return sameKind;
    }
}
