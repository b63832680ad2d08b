package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class EtaSeed {
    public static final int SEED = 0x1e5c;

    public static int get() {
        return SEED;
    }
}
