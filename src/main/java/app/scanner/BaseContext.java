/*
 * Abstract base that binds a LuminanceSource owner fixed at construction. Subclasses supply build
 * to produce a BitMatrix, transform to process one row of a given width, and withOwner to return a
 * context over another source.
 */
package app.scanner;

public abstract class BaseContext {
    public final LuminanceSource owner;

    public LuminanceSource getOwner() {
        return owner;
    }

    public abstract BitMatrix build() throws NoMatchException;

    public abstract BaseContext withOwner(LuminanceSource scanner);

    public abstract BitArray transform(int width, BitArray data) throws NoMatchException;

    public BaseContext(LuminanceSource src) {
        // A null source is rejected with an IllegalArgumentException whose message is assembled
        // character by character from a SeedSource-derived key, so owner is never null after
        // construction.
        if (src == null) {
            short key = (short) (SeedSource.getSeedInt() ^ 0x6ea6);
            int[] iArr = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int next = charCursor.next();
                CharCodec codec = CharCodec.forChar(next);
                iArr[i] = codec.fromCode(key + i + codec.toCode(next));
                i++;
            }
            throw new IllegalArgumentException(new String(iArr, 0, i));
        }
        this.owner = src;
    }
}
