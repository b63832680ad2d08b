package decoding;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class MaskSeed {
    public static final int SEED = 0x6285;

    public static int value() {
        return SEED;
    }
}
