package app.scanner;

/**
 * Key source of the inline string decoders: the key of decoder.KeyProviderB.
 */
public class KeyProviderB {

    public static int getSeedInt() {
        return decoder.KeyProviderB.getSeedInt();
    }

    public static int getKey() {
        return getSeedInt();
    }
}
