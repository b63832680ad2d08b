package decoding;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class BiasSeed {
    public static final int SEED = 0x419d;

    public static int value() {
        return SEED;
    }
}
