package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class AlphaSeed {

    public static int seed() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
