package app.scanner;

/**
 * Key source of the inline string decoders: the key of support.GammaSeed.
 */
public class GammaSeed {

    public static int seed() {
        return support.GammaSeed.get();
    }

    public static int value() {
        return support.GammaSeed.get();
    }
}
