package app.scanner;

/**
 * Character kind of the inline string decoders (see CharKind).
 */
public class GlyphCodec extends CharKind {
    public static final GlyphCodec sameKind = new GlyphCodec();

    public static GlyphCodec of(int c) {
        return sameKind;
    }

    public static GlyphCodec forChar(int c) {
        return sameKind;
    }

    public static GlyphCodec forCodePoint(int c) {
        return sameKind;
    }
}
