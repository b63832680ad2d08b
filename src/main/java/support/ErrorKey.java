package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class ErrorKey {
    public static final int SEED = 0x1e51;

    public static int key() {
        return SEED;
    }
}
