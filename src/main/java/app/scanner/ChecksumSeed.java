package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class ChecksumSeed {

    public static int getSeed() {
        return 0;
    }
}
