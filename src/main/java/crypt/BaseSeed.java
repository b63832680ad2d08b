package crypt;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class BaseSeed {
    public static final int SEED = 0x1908;

    public static int getKey() {
        return SEED;
    }
}
