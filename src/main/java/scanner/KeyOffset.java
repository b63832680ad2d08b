package scanner;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class KeyOffset {
    public static final int SEED = 0x4482;

    public static int value() {
        return SEED;
    }
}
