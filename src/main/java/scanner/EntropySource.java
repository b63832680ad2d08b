package scanner;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class EntropySource {
    public static final int SEED = 0x12a;

    public static int nextSeed() {
        return SEED;
    }
}
