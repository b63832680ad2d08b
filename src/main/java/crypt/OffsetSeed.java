package crypt;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class OffsetSeed {
    public static final int SEED = 0x3b8d;

    public static int getKey() {
        return SEED;
    }
}
