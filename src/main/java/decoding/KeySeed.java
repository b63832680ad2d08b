package decoding;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class KeySeed {
    public static final int SEED = 0x2d54;

    public static int value() {
        return SEED;
    }
}
