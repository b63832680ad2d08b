package scanner;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class BiasSource {
    public static final int SEED = 0x1224;

    public static int key() {
        return SEED;
    }
}
