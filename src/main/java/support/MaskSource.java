package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class MaskSource {
    public static final int SEED = 0x6d1a;

    public static int get() {
        return SEED;
    }

    public static int value() {
        return SEED;
    }
}
