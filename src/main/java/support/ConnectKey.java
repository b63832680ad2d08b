package support;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class ConnectKey {
    public static final int SEED = 0x4664;

    public static int key() {
        return SEED;
    }
}
