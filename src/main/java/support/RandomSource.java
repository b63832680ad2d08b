package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class RandomSource {
    public static final int SEED = 0x2c87;

    public static int getSeed() {
        return SEED;
    }
}
