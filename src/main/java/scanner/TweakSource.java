package scanner;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class TweakSource {
    public static final int SEED = 0x7628;

    public static int key() {
        return SEED;
    }
}
