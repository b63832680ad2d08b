/*
 * A TextCodec for Class values that supports neither direction: writeValue and readValue always
 * throw UnsupportedOperationException with a decoded message.
 */
package app.scanner;

import java.io.IOException;

public final class ClassSerializer extends TextCodec<Class> {
    @Override
    public void writeValue(JsonWriter out, Class value) throws IOException {
        short seed = (short) (XorKeyD.getSeedInt() ^ 0x71fe);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            codes[i] = kind.encode(kind.decode(ch) - (seed + seed + i));
            i++;
        }
        // The message embeds value.getName(), so a null value raises NullPointerException instead.
        throw new UnsupportedOperationException(new String(codes, 0, i) + value.getName() + ScanUtils.decodeTwoKeyed("", (short) (SeedSource.getSeedInt() ^ 0x8c5), (short) (SeedSource.getSeedInt() ^ 0x46f4)));
    }

    @Override
    public Class readValue(JsonReader3 in) throws IOException {
        short seed = (short) (ScrambledRandom.getSeedInt() ^ 0x52ef);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // The shift is twice the seed plus the position, applied forward rather than
            // subtracted.
            codes[i] = kind.encode(seed + seed + i + kind.decode(ch));
            i++;
        }
        throw new UnsupportedOperationException(new String(codes, 0, i));
    }
}
