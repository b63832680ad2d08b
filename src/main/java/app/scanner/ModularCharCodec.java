/*
 * Character kind for codes 1 to 127: encode folds any int into that range by remainder 127 plus
 * one, and decode subtracts one.
 */
package app.scanner;

public final class ModularCharCodec extends CharKind {

    public static final int CODE_LIMIT = 128;
    public static final int MAX_CODE    = 127;
    public static final int MIN_CODE    = 1;

    @Override
    public boolean accepts(int c) {
        return c >= MIN_CODE && c < CODE_LIMIT;
    }

    @Override
    public int encode(int raw) {
        // Example: raw -1 gives -1, becomes 126, then returns 127; raw 127 gives 0, then returns
        // 1.
        int code = raw % MAX_CODE;
        if (code < 0) {
            code += MAX_CODE;
        }
        return code + MIN_CODE;
    }

    @Override
    public int decode(int code) {
        return code - MIN_CODE;
    }

    @Override
    public int bitCount() {
        return PcgRandom.getSalt() ^ 0x22f84c80;
    }
}
