package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class SaltSource {
    public static final int SEED = 0x13e1;

    public static int get() {
        return SEED;
    }

    public static int getSalt() {
        return SEED;
    }

    public static int value() {
        return SEED;
    }
}
