package decoder;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class KeyProviderB {
    public static final int SEED = 0x2995;

    public static int getSeedInt() {
        return SEED;
    }
}
