package stringcodec;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class OffsetSeed {
    public static final int SEED = 0x244;

    public static int value() {
        return SEED;
    }
}
