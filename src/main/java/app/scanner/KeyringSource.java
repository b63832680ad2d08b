package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class KeyringSource {

    public static int getSeedInt() {
        return 0;
    }
}
