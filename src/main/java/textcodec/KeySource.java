package textcodec;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class KeySource {
    public static final int SEED = 0x33ab;

    public static int value() {
        return SEED;
    }
}
