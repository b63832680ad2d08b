package decoding;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class OffsetSource {
    public static final int SEED = 0x4bc8;

    public static int value() {
        return SEED;
    }
}
