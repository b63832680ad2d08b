package codec;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class SaltSource {
    public static final int SEED = 0x358e;

    public static int value() {
        return SEED;
    }
}
