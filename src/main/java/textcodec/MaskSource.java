package textcodec;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class MaskSource {
    public static final int SEED = 0x6fb2;

    public static int value() {
        return SEED;
    }
}
