package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class BindKey {
    public static final int SEED = 0x616d;

    public static int key() {
        return SEED;
    }
}
