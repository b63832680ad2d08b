package codec;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class TweakSource {
    public static final int SEED = 0x7f48;

    public static int value() {
        return SEED;
    }
}
