/*
 * A Comparer that ignores its first node and reports whether the second matches the stored
 * pattern. Its text form puts that pattern into a decoded format template.
 */
package app.scanner;

public final class FormatMatcher extends Comparer {

    @Override
    public boolean matches(ElementNode c1, ElementNode c2) {
        return c2.matchesPattern(pattern);
    }
    
    public FormatMatcher(String pattern) {
        this.pattern = pattern; 
    }

    public String pattern;

    @Override
    public String toString() {
        short key = (short) (XorShiftRandom.getSeedInt() ^ 0x7817);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharTransform transform = CharTransform.forCodePoint(codePoint);
            int value = transform.toValue(codePoint);
            short[] keys = KeyTable.KEYS;
            // + binds before ^, so each value drops by KEYS[n % KEYS.length] XOR (key + n).
            codePoints[n] = transform.fromValue(value - (keys[n % keys.length] ^ key + n));
            n++;
        }
        return String.format(new String(codePoints, 0, n), pattern);
    }
}
