package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class ShiftSource {
    public static final int SEED = 0x47eb;

    public static int get() {
        return SEED;
    }

    public static int value() {
        return SEED;
    }
}
