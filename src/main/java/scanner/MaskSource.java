package scanner;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class MaskSource {
    public static final int SEED = 0xf4e;

    public static int key() {
        return SEED;
    }
}
