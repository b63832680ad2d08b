package decoder;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class SeedKeyC {
    public static final int SEED = 0x695c;

    public static int getSeedValue() {
        return SEED;
    }
}
