/*
 * Hands out one fixed TextCodec for a single exact raw type and returns null for every other
 * TypeReference.
 */
package app.scanner;

public final class ExactTypeFactory implements RequestFactory {
    public final Class type;
    public final TextCodec adapter;

    public ExactTypeFactory(Class type, TextCodec adapter) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override public <T> TextCodec<T> create(JsonMapper gson, TypeReference<T> token) {
        // The comparison is by identity on the raw class, so a subclass of type yields null. The
        // unchecked cast is reached only on an exact match.
        return token.getRawType() == type ? (TextCodec<T>) adapter : null;
    }

    @Override public String toString() {
        // Joins five parts in order: a decoded prefix, the type's class name, a middle string
        // built from ShiftSource keys, the adapter's own toString, and a decoded suffix.
        StringBuilder builder = new StringBuilder()
                .append(TextDecoder.decodeMasked("", (short) (MaskSource.value() ^ 0x3b86))).append(type.getName());
        short key = (short) (ShiftSource.value() ^ 0x7ec0);
        short shift = (short) (ShiftSource.value() ^ 0x469c);
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphMap glyph = GlyphMap.of(codePoint);
            chars[count] = glyph.fromIndex(glyph.toIndex(codePoint) - (key + count) - shift);
            count++;
        }
        return builder.append(new String(chars, 0, count)).append(adapter)
                .append(ScannerHelpers.decodeSubtract("", (short) (OffsetSource.value() ^ 0x6115))).toString();
    }
}
