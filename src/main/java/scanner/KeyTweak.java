package scanner;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class KeyTweak {
    public static final int SEED = 0x294e;

    public static int value() {
        return SEED;
    }
}
