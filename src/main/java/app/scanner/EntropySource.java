package app.scanner;

/**
 * Key source of the inline string decoders: the key of scanner.EntropySource.
 */
public class EntropySource {

    public static int getSeed() {
        return scanner.EntropySource.nextSeed();
    }

    public static int getSeedInt() {
        return scanner.EntropySource.nextSeed();
    }

    public static int getValue() {
        return scanner.EntropySource.nextSeed();
    }
}
