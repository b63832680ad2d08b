/*
 * Matches an element when its index is strictly greater than the stored code, and renders itself
 * by formatting the code into a built pattern.
 */
package app.scanner;

public final class ThresholdFilter
extends CodedValue {
    public ThresholdFilter(int n) {
        super(n);
    }

    @Override
    public boolean matches(ElementNode root, ElementNode element) {
        // The comparison is strict: with code 2, index 3 matches but index 2 does not.
        return element.getIndex() > this.code;
    }

    @Override
    public String toString() {
        int n = MersenneTwister.nextInt();
        short s = (short)(n ^ 0xffffe703);
        int n2 = MersenneTwister.nextInt();
        short s2 = (short)(n2 ^ 0xffff8896);
        int[] arrn = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int c = charCursor.nextChar();
            CharKind kind = CharKind.kindOf(c);
            arrn[i] = kind.encode(s + i + kind.decode(c) - s2);
            i++;
        }
        String string = new String(arrn, 0, i);
        // The code is the single argument passed to String.format.
        return String.format(string, Integer.valueOf(this.code));
    }
}
