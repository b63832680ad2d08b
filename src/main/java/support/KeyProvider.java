package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class KeyProvider {
    public static final int SEED = 0x63e5;

    public static int get() {
        return SEED;
    }
}
