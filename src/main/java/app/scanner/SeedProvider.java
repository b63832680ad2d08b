package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class SeedProvider {

    public static int get() {
        return 0;
    }

    public static int getSeed() {
        return get();
    }

    public static int getSeedInt() {
        return get();
    }

    public static int getSeedValue() {
        return get();
    }

    public static int seed() {
        return get();
    }

    public static int value() {
        return get();
    }
}
