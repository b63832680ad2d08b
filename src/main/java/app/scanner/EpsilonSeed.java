package app.scanner;

/**
 * Key source of the inline string decoders: the key of support.EpsilonSeed.
 */
public class EpsilonSeed {

    public static int seed() {
        return support.EpsilonSeed.get();
    }

    public static int value() {
        return support.EpsilonSeed.get();
    }
}
