package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class KeySeedA {

    public static int getSeedInt() {
        return 0;
    }

    public static int getKey() {
        return getSeedInt();
    }

    public static int getSeed() {
        return getSeedInt();
    }

    public static int seed() {
        return getSeedInt();
    }

    public static int value() {
        return getSeedInt();
    }
}
