package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class Randomizer {
    public static final int SEED = 0x6c04;

    public static int nextSeed() {
        return SEED;
    }
}
