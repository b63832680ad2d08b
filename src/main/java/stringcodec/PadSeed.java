package stringcodec;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class PadSeed {
    public static final int SEED = 0x5daf;

    public static int value() {
        return SEED;
    }
}
