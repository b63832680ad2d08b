package textcodec;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class XorSource {
    public static final int SEED = 0x52d;

    public static int value() {
        return SEED;
    }
}
