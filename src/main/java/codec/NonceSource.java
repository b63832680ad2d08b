package codec;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class NonceSource {
    public static final int SEED = 0x40e6;

    public static int value() {
        return SEED;
    }
}
