package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class AlphaSeed {
    public static final int SEED = 0x53cb;

    public static int get() {
        return SEED;
    }
}
