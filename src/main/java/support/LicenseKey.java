package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class LicenseKey {
    public static final int SEED = 0x72f3;

    public static int key() {
        return SEED;
    }
}
