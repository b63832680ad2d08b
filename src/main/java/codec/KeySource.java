package codec;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class KeySource {
    public static final int SEED = 0x233;

    public static int getKey() {
        return SEED;
    }

    public static int value() {
        return SEED;
    }
}
