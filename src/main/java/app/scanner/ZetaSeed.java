package app.scanner;

/**
 * Key source of the inline string decoders: the key of support.ZetaSeed.
 */
public class ZetaSeed {

    public static int seed() {
        return support.ZetaSeed.get();
    }

    public static int value() {
        return support.ZetaSeed.get();
    }
}
