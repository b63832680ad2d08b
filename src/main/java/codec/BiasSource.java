package codec;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class BiasSource {
    public static final int SEED = 0x561f;

    public static int value() {
        return SEED;
    }
}
