package scanner;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class OffsetSource {
    public static final int SEED = 0xef6;

    public static int key() {
        return SEED;
    }
}
