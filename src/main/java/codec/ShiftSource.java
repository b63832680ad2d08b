package codec;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class ShiftSource {
    public static final int SEED = 0x2684;

    public static int value() {
        return SEED;
    }
}
