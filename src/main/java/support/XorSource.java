package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class XorSource {
    public static final int SEED = 0x2a23;

    public static int get() {
        return SEED;
    }
}
