package scanner;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class KeyBias {
    public static final int SEED = 0x6b9d;

    public static int value() {
        return SEED;
    }
}
