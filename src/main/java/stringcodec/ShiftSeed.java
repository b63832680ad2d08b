package stringcodec;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class ShiftSeed {
    public static final int SEED = 0x2af4;

    public static int value() {
        return SEED;
    }
}
