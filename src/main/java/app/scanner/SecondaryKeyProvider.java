package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class SecondaryKeyProvider {

    public static int getSeed() {
        return 0;
    }
}
