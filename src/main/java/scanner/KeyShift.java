package scanner;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class KeyShift {
    public static final int SEED = 0x50c1;

    public static int value() {
        return SEED;
    }
}
