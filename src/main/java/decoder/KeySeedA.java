package decoder;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class KeySeedA {
    public static final int SEED = 0x3089;

    public static int getSeedInt() {
        return SEED;
    }
}
