package app.scanner;

/**
 * Key source of the inline string decoders: the key of decoder.BundleKeyProvider.
 */
public class BundleKeyProvider {

    public static int getSeed() {
        return decoder.BundleKeyProvider.getSeed();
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
