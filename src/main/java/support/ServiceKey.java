package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class ServiceKey {
    public static final int SEED = 0x4b5e;

    public static int key() {
        return SEED;
    }
}
