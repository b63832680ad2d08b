package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class SeedProvider {
    public static final int SEED = 0x62ea;

    public static int get() {
        return SEED;
    }
}
