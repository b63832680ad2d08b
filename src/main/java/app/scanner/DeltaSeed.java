package app.scanner;

/**
 * Key source of the inline string decoders: the key of support.DeltaSeed.
 */
public class DeltaSeed {

    public static int seed() {
        return support.DeltaSeed.get();
    }

    public static int value() {
        return support.DeltaSeed.get();
    }
}
