package app.scanner;

/**
 * Key source of the inline string decoders: the key of support.AlphaSeed.
 */
public class AlphaSeed {

    public static int seed() {
        return support.AlphaSeed.get();
    }

    public static int value() {
        return support.AlphaSeed.get();
    }
}
