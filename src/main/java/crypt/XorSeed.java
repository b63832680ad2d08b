package crypt;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class XorSeed {
    public static final int SEED = 0x5efe;

    public static int getKey() {
        return SEED;
    }
}
