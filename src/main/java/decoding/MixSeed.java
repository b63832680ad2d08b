package decoding;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class MixSeed {
    public static final int SEED = 0x71a5;

    public static int value() {
        return SEED;
    }
}
