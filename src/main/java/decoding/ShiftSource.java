package decoding;

/**
 * Seed of the hidden strings: a fixed number.
 */
public final class ShiftSource {
    public static final int SEED = 0x35df;

    public static int value() {
        return SEED;
    }
}
