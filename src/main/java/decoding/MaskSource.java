package decoding;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class MaskSource {
    public static final int SEED = 0x7a1d;

    public static int value() {
        return SEED;
    }
}
