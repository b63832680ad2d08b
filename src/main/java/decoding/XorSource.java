package decoding;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class XorSource {
    public static final int SEED = 0x4045;

    public static int value() {
        return SEED;
    }
}
