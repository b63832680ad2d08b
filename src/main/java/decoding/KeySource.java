package decoding;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class KeySource {
    public static final int SEED = 0x76c3;

    public static int value() {
        return SEED;
    }
}
