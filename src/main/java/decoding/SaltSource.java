package decoding;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class SaltSource {
    public static final int SEED = 0x4e6;

    public static int value() {
        return SEED;
    }
}
