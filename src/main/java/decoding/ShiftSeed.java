package decoding;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class ShiftSeed {
    public static final int SEED = 0x7d3f;

    public static int value() {
        return SEED;
    }
}
