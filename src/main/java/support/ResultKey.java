package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class ResultKey {
    public static final int SEED = 0x6989;

    public static int key() {
        return SEED;
    }
}
