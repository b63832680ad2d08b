package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class DeltaSeed {
    public static final int SEED = 0x39f5;

    public static int get() {
        return SEED;
    }
}
