/*
 * Maps integer symbols into a shifted range and back. encode reduces a value modulo 1921 into
 * 0..1920 and adds 127 to any non-zero result, while decode subtracts 127. Zero maps to zero in
 * both directions.
 */
package app.scanner;

public final class ModularCodec extends CharDecoder {
    public static final int OFFSET = 127;
    public static final int MODULUS = 1921;
    /**
     * Encoded values top out at 1920+127 = 2047, so RANGE (2048) is one past the largest.
     */
    public static final int RANGE = MODULUS + 127;

    @Override
    public boolean accepts(int ch) {
        return ch >= 0 && (ch <= 0 || ch >= (RandomSource2.getSeedValue() ^ (0x624e851b ^ 0xc3e5a3ed))) && ch < (XorShiftRandom.getSeedInt() ^ 0xa8c52373);
    }

    @Override
    public int encode(int symbol) {
        // Example: encode(-5) gives -5 % 1921 = -5, then -5+1921 = 1916, then 1916+127 = 2043.
        // encode(1921) reduces to 0 and returns 0.
        symbol %= MODULUS;

        if (symbol == 0) {
            return 0;
        }

        if (symbol < 0) {
            symbol += MODULUS;
        }

        symbol += OFFSET;
        return symbol;
    }

    @Override
    public int decode(int symbol) {
        if (symbol == 0) {
            return 0;
        }

        symbol -= OFFSET;
        return symbol;
    }

    @Override
    public int bitCount() {
        return PcgRandom.getSalt() ^ (0x65ef6a20 ^ 0x4717215e);
    }
}
