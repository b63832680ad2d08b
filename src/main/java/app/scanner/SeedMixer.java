package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class SeedMixer {

    public static int getSeed() {
        return 0;
    }

    public static int getSeedInt() {
        return 0;
    }
}
