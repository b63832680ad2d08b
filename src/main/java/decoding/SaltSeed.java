package decoding;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class SaltSeed {
    public static final int SEED = 0x7181;

    public static int value() {
        return SEED;
    }
}
