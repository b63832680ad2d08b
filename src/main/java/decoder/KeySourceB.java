package decoder;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class KeySourceB {
    public static final int SEED = 0x377a;

    public static int nextInt() {
        return SEED;
    }
}
