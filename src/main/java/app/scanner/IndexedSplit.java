/*
 * Parses a delimited string to find the positions of up to two tokens in it. parse splits the
 * input on a separator built by a character loop. For each token whose marker text appears in the
 * input, it records the token's index in the split list; otherwise that index stays -1.
 */
package app.scanner;

import java.util.Arrays;
import java.util.List;

public class IndexedSplit extends BaseTypeHandler {
    public int secondIndex;
    public int firstIndex;

    /**
     * -1 means either the marker was absent or the token is not an exact element of the split
     * list.
     */
    public IndexedSplit() {
        this.firstIndex = -1;
        this.secondIndex = -1;
    }

    @Override
    public Category3 getPayload() {
        return Category3.PAYLOAD;
    }

    public static IndexedSplit parse(String value) {
        IndexedSplit poolElement = new IndexedSplit();
        short separatorKey = (short) (XorKeyD.nextInt() ^ 0x1a88);
        int[] buffer = new int["".length()];
        int length = 0;
        CharCursor separatorChars = new CharCursor("");
        while (separatorChars.hasNext()) {
            int ch = separatorChars.nextChar();
            CharKind charKind = CharKind.kindOf(ch);
            short[] keys = KeyTable.keys;
            buffer[length] = charKind.encode(charKind.decode(ch) - (keys[length % keys.length] ^ separatorKey + length));
            length++;
        }
        // String.split treats the separator as a regular expression and drops trailing empty
        // elements.
        List<String> splitList = Arrays.asList(value.split(new String(buffer, 0, length)));
        boolean foundFirstIndex = value.contains(CryptoUtil.decodeXorStringA("", (short) (SeedSource.getSeedInt() ^ (0x6ca6))));
        if (foundFirstIndex) {
            short s = (short) (MersenneTwister.nextInt() ^ 0xffffbd56);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                chars[i] = kind.encode(s + s + i + kind.decode(c));
                i++;
            }
            // indexOf needs an element equal to the whole token, so a token found only inside a
            // longer element still gives -1.
            poolElement.firstIndex = splitList.indexOf(new String(chars, 0, i));
        }
        boolean foundSecondIndex = value.contains(Mixer.decodeStringKey("", (short) (XorShiftRandom.getSeedInt() ^ 4517)));
        if (foundSecondIndex) {
            int index = splitList.indexOf(ScanUtils.decodeShifted("", (short) (SeedSource.getSeedInt() ^ 0x2fce), (short) (SeedSource.getSeedInt() ^ 32616)));
            poolElement.secondIndex = index;
        }
        return poolElement;
    }
}
