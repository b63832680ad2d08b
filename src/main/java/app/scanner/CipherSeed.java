package app.scanner;

/**
 * Key source of the inline string decoders: the key of stringcodec.CipherSeed.
 */
public class CipherSeed {

    public static int value() {
        return stringcodec.CipherSeed.value();
    }

    public static int get() {
        return value();
    }

    public static int getSeed() {
        return value();
    }

    public static int getSeedInt() {
        return value();
    }

    public static int seed() {
        return value();
    }
}
