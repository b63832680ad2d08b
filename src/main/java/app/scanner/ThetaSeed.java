package app.scanner;

/**
 * Key source of the inline string decoders: the key of support.ThetaSeed.
 */
public class ThetaSeed {

    public static int seed() {
        return support.ThetaSeed.get();
    }

    public static int value() {
        return support.ThetaSeed.get();
    }
}
