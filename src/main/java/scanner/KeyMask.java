package scanner;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class KeyMask {
    public static final int SEED = 0x42f6;

    public static int value() {
        return SEED;
    }
}
