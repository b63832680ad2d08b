package decoder;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class BundleKeyProvider {
    public static final int SEED = 0x7e4e;

    public static int getSeed() {
        return SEED;
    }
}
