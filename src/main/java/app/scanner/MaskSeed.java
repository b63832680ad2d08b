package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class MaskSeed {

    public static int value() {
        return 0;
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
