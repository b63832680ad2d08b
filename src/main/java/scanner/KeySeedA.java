package scanner;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class KeySeedA {
    public static final int SEED = 0x57d9;

    public static int getSeedInt() {
        return SEED;
    }
}
