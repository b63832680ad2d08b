package app.scanner;

/**
 * Key source of the inline string decoders: the key of support.BetaSeed.
 */
public class BetaSeed {

    public static int seed() {
        return support.BetaSeed.get();
    }

    public static int value() {
        return support.BetaSeed.get();
    }
}
