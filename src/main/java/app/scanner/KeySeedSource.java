package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class KeySeedSource {

    public static int getKeySeed() {
        return 0;
    }

    public static int getSeedInt() {
        return 0;
    }
}
