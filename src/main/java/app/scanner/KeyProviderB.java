package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class KeyProviderB {

    public static int getSeedInt() {
        return 0;
    }

    public static int getKey() {
        return getSeedInt();
    }
}
