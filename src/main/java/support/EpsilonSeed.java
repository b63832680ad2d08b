package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class EpsilonSeed {
    public static final int SEED = 0x3cf4;

    public static int get() {
        return SEED;
    }
}
