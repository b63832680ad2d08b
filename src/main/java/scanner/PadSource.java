package scanner;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class PadSource {
    public static final int SEED = 0x5e79;

    public static int key() {
        return SEED;
    }
}
