package textcodec;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class PadSource {
    public static final int SEED = 0x1cf3;

    public static int value() {
        return SEED;
    }
}
