package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class LcgRandom {

    public static int getSeedInt() {
        return 0;
    }

    public static int nextSeed() {
        return 0;
    }
}
