package scanner;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class KeySeed {
    public static final int SEED = 0x62c0;

    public static int value() {
        return SEED;
    }
}
