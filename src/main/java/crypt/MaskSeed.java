package crypt;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class MaskSeed {
    public static final int SEED = 0x35c5;

    public static int getKey() {
        return SEED;
    }
}
