package decoding;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class NonceSource {
    public static final int SEED = 0x53bd;

    public static int value() {
        return SEED;
    }
}
