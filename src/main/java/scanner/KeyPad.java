package scanner;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class KeyPad {
    public static final int SEED = 0x5c07;

    public static int value() {
        return SEED;
    }
}
