package textcodec;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class OffsetSource {
    public static final int SEED = 0x4f1d;

    public static int value() {
        return SEED;
    }
}
