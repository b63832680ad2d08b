package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class KeySeedC {

    public static int getSeed() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
