package textcodec;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class SaltSource {
    public static final int SEED = 0x1149;

    public static int value() {
        return SEED;
    }
}
