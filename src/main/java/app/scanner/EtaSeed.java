package app.scanner;

/**
 * Key source of the inline string decoders: the key of support.EtaSeed.
 */
public class EtaSeed {

    public static int seed() {
        return support.EtaSeed.get();
    }

    public static int value() {
        return support.EtaSeed.get();
    }
}
