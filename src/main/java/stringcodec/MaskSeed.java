package stringcodec;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class MaskSeed {
    public static final int SEED = 0x28ca;

    public static int value() {
        return SEED;
    }
}
