package scanner;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class SaltSource {
    public static final int SEED = 0x71b5;

    public static int getSalt() {
        return SEED;
    }

    public static int key() {
        return SEED;
    }
}
