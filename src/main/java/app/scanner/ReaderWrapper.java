/*
 * An AbstractOption that wraps a Source2 reader and fixes its mode byte at construction. It also
 * exposes a NAME constant computed once when the class loads.
 */
package app.scanner;

public class ReaderWrapper extends AbstractOption {
    public static final String NAME;

    public ReaderWrapper(Source2 reader) {
        super(reader);
        setMode((byte) -95);
    }

    static {
        // NAME is computed a single time, from two seeds read from ScrambledRandom, when the class
        // initializes.
        short seed = (short) (ScrambledRandom.getSeedInt() ^ (0x2d99d3a0 ^ 0x3eb1ac90 ^ 0x13287649));
        short seed2 = (short) (ScrambledRandom.getSeedInt() ^ (0x6b31d407 ^ 0x6b31fa59));
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
           int ch = cursor.nextChar();
            CharDecoder charDecoder = CharDecoder.kindOf(ch);
            chars[i] = charDecoder.encode(charDecoder.decode(ch) + (((i * seed2) ^ seed)));
            i++;
        }
        NAME = new String(chars, 0, i);
    }
}
