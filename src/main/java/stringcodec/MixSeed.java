package stringcodec;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class MixSeed {
    public static final int SEED = 0x584f;

    public static int value() {
        return SEED;
    }
}
