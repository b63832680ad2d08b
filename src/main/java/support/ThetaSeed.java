package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class ThetaSeed {
    public static final int SEED = 0x2b86;

    public static int get() {
        return SEED;
    }
}
