package crypt;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class ShiftSeed {
    public static final int SEED = 0x48f8;

    public static int getKey() {
        return SEED;
    }
}
