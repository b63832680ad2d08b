package decoder;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class SaltSource {
    public static final int SEED = 0x34d1;

    public static int getSalt() {
        return SEED;
    }
}
