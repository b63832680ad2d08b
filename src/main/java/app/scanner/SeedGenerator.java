package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class SeedGenerator {

    public static int getSeed() {
        return 0;
    }

    public static int getSeedInt() {
        return 0;
    }

    public static int nextInt() {
        return 0;
    }
}
