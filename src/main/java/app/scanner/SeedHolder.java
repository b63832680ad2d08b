package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class SeedHolder {

    public static int getSeed() {
        return 0;
    }

    public static int getSeedInt() {
        return 0;
    }

    public static int getSeedValue() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
