/*
 * Doubly linked node holding any value, with a toString that describes the value and whether
 * neighbours exist. toString joins a leading segment, the value, one segment for the previous link
 * and one for the next, then a closing segment. Each link's segment is chosen only by whether that
 * link is null. Neighbours are never printed themselves, so cyclic chains cannot make toString
 * recurse.
 */
package app.scanner;

public class Node2 {
    public Node2 next = null;
    public Node2 previous = null;
    public Object value = null;

    public Node2(Object value) {
        this.value = value;
    }

    /**
     * Each text segment comes from a loop that maps every source character through its CharKind,
     * shifts the decoded value by keys from a seed source combined with the position, and encodes
     * it again.
     */
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        short key = (short) (XorKeyD.nextInt() ^ 0x561a);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            CharKind kindOf = CharKind.kindOf(nextChar);
            iArr[i] = kindOf.encode(kindOf.decode(nextChar) - (key + i));
            i++;
        }
        // StringBuilder.append(Object) prints a null value as "null" instead of failing.
        StringBuilder append = s.append(new String(iArr, 0, i)).append(value);
        String previousText;
        // Only whether a previous node exists matters; its value is never read.
        if (previous == null) {
            short b = (short) (PseudoRandom.getSeed() ^ 0xffffed19);
            short b2 = (short) (PseudoRandom.getSeed() ^ 0xffffd55b);
            int[] iArr2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int i2 = 0;
            while (cursor2.hasNext()) {
                int nextChar = cursor2.nextChar();
                CharKind kindOf = CharKind.kindOf(nextChar);
                iArr2[i2] = kindOf.encode(b + i2 + kindOf.decode(nextChar) - b2);
                i2++;
            }
            previousText = new String(iArr2, 0, i2);
        } else {
            previousText = Mixer.decodeStringTwoKeys("", (short) (ScrambledRandom.getSeedInt() ^ 0x6329), (short) (ScrambledRandom.getSeedInt() ^ 0x1376));
        }
        StringBuilder append2 = append.append(previousText);
        String nextText;
        if (next == null) {
            short b3 = (short) (MersenneTwister.nextInt() ^ 0xffffde46);
            short b4 = (short) (MersenneTwister.nextInt() ^ 0xffffadef);
            int[] iArr3 = new int["".length()];
            CharCursor cursor3 = new CharCursor("");
            int i3 = 0;
            while (cursor3.hasNext()) {
                int nextChar = cursor3.nextChar();
                CharKind kindOf = CharKind.kindOf(nextChar);
                int decode = kindOf.decode(nextChar);
                short[] sArr = KeyTable.keys;
                // KeyTable.keys is indexed modulo its length, so the keys repeat for longer input;
                // an empty table would throw ArithmeticException.
                iArr3[i3] = kindOf.encode(decode - (sArr[i3 % sArr.length] ^ i3 * b4 + b3));
                i3++;
            }
            nextText = new String(iArr3, 0, i3);
        } else {
            short b3 = (short) (RandomSource2.getSeedValue() ^ 0xe67);
            short b4 = (short) (RandomSource2.getSeedValue() ^ 0x5df1);
            int[] iArr3 = new int["".length()];
            CharCursor cursor3 = new CharCursor("");
            int i3 = 0;
            while (cursor3.hasNext()) {
                int nextChar = cursor3.nextChar();
                CharKind kindOf = CharKind.kindOf(nextChar);
                iArr3[i3] = kindOf.encode(kindOf.decode(nextChar) - (b3 + i3) + b4);
                i3++;
            }
            nextText = new String(iArr3, 0, i3);
        }
        return append2.append(nextText).append(Mixer.decodeStringTable("", (short) (PseudoRandom.getSeed() ^ 0xffff9d36))).toString();
    }
}
