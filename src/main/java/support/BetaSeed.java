package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class BetaSeed {
    public static final int SEED = 0x271c;

    public static int get() {
        return SEED;
    }
}
