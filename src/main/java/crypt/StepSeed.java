package crypt;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class StepSeed {
    public static final int SEED = 0x62a0;

    public static int getKey() {
        return SEED;
    }
}
