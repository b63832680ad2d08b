package stringcodec;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class CipherSeed {
    public static final int SEED = 0x2823;

    public static int value() {
        return SEED;
    }
}
