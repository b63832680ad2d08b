package codec;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class OffsetSource {
    public static final int SEED = 0x17a7;

    public static int value() {
        return SEED;
    }
}
