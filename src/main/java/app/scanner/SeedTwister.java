package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class SeedTwister {

    public static int nextInt() {
        return 0;
    }
}
