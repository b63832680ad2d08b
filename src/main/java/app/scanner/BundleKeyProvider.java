package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class BundleKeyProvider {

    public static int getSeed() {
        return 0;
    }

    public static int getKey() {
        return getSeed();
    }

    public static int getSeedInt() {
        return getSeed();
    }

    public static int seed() {
        return getSeed();
    }

    public static int value() {
        return getSeed();
    }
}
