package app.scanner;

/**
 * Key source of the inline string decoders: the key of decoder.KeySeedA.
 */
public class KeySeedA {

    public static int getSeedInt() {
        return decoder.KeySeedA.getSeedInt();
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
