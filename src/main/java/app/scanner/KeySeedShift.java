package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class KeySeedShift {

    public static int seed() {
        return 0;
    }
}
