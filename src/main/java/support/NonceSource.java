package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class NonceSource {
    public static final int SEED = 0x2189;

    public static int get() {
        return SEED;
    }
}
