package textcodec;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class BiasSource {
    public static final int SEED = 0x72d8;

    public static int value() {
        return SEED;
    }
}
