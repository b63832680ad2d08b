package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class GammaSeed {
    public static final int SEED = 0x532d;

    public static int get() {
        return SEED;
    }
}
