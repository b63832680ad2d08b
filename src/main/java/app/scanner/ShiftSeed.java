package app.scanner;

/**
 * Key source of the inline string decoders: the key of decoding.ShiftSeed.
 */
public class ShiftSeed {

    public static int value() {
        return decoding.ShiftSeed.value();
    }

    public static int get() {
        return value();
    }

    public static int getSeed() {
        return value();
    }

    public static int seed() {
        return value();
    }
}
