package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class PadSource {
    public static final int SEED = 0x33fd;

    public static int value() {
        return SEED;
    }
}
