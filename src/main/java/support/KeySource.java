package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class KeySource {
    public static final int SEED = 0x1ca5;

    public static int getKey() {
        return SEED;
    }

    public static int value() {
        return SEED;
    }
}
