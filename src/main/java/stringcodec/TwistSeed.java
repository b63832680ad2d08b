package stringcodec;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class TwistSeed {
    public static final int SEED = 0x7792;

    public static int value() {
        return SEED;
    }
}
