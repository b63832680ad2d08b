package crypt;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class SaltSeed {
    public static final int SEED = 0x26c1;

    public static int getKey() {
        return SEED;
    }
}
