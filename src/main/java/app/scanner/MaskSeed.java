package app.scanner;

/**
 * Key source of the inline string decoders: the key of decoding.MaskSeed.
 */
public class MaskSeed {

    public static int value() {
        return decoding.MaskSeed.value();
    }

    public static int get() {
        return value();
    }

    public static int getSeed() {
        return value();
    }

    public static int getSeedInt() {
        return value();
    }

    public static int seed() {
        return value();
    }
}
