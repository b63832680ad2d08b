/*
 * An option that copies another option's id and value under a new source and sets a fixed flag
 * byte. It ignores events and close, always reports itself as not open, and reset disables it.
 * NAME is decoded once at class load.
 */
package app.scanner;

public class RowSegment extends AbstractOption {
    public static final String NAME;

    public RowSegment(Source2 source, AbstractOption other) {
        super(source);
        this.setFlags((byte) -88);
        // The other option must be non-null. Only its id and value are copied.
        super.optionId = other.optionId;
        this.optionValue = other.optionValue;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void onEvent(int code, DataValue value) {
    }

    @Override
    public void onClose() {
    }

    @Override
    public boolean isOpen() {
        // Reports closed whatever its state.
        return false;
    }

    @Override
    public void reset() {
        // Reset only disables the option; offset and count keep their values.
        this.setEnabled(false);
    }

    @Override
    public String toString() {
        return super.describe(true);
    }

    // Decode the obfuscated constant at class load
    static {
        // The key mixes two seed calls with folded constants. Each code point is then lowered by
        // twice key1 plus its position.
        int mask = PseudoRandom.getSeed() ^ (0x11f20ac1 ^ 0x4280b3fa);
        short key1 = (short) (XorShiftRandom.getSeedInt() ^ mask);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharKind kind = CharKind.kindOf(codePoint);
            codePoints[i] = kind.encode(kind.decode(codePoint) - (key1 + key1 + i));
            i++;
        }

        NAME = new String(codePoints, 0, i);
    }
}
