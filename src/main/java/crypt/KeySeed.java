package crypt;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class KeySeed {
    public static final int SEED = 0x4ada;

    public static int getKey() {
        return SEED;
    }
}
