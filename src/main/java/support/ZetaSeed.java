package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class ZetaSeed {
    public static final int SEED = 0xd82;

    public static int get() {
        return SEED;
    }
}
