package scanner;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class ShiftSource {
    public static final int SEED = 0x2fe4;

    public static int key() {
        return SEED;
    }
}
