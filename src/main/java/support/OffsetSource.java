package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class OffsetSource {
    public static final int SEED = 0x7f8f;

    public static int get() {
        return SEED;
    }

    public static int value() {
        return SEED;
    }
}
