package stringcodec;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class SaltSeed {
    public static final int SEED = 0x3bce;

    public static int value() {
        return SEED;
    }
}
