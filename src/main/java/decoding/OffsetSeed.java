package decoding;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class OffsetSeed {
    public static final int SEED = 0x3a2b;

    public static int value() {
        return SEED;
    }
}
