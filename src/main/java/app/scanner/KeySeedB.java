package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class KeySeedB {

    public static int getKey() {
        return 0;
    }

    public static int getKeyValue() {
        return 0;
    }

    public static int getSeedInt() {
        return 0;
    }

    public static int key() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
