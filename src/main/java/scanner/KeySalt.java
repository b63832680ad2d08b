package scanner;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class KeySalt {
    public static final int SEED = 0x6131;

    public static int value() {
        return SEED;
    }
}
