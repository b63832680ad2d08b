package app.scanner;

/**
 * Key source of the inline string decoders: the key of crypt.XorSeed.
 */
public class XorSeed {

    public static int getSeed() {
        return crypt.XorSeed.getKey();
    }

    public static int value() {
        return crypt.XorSeed.getKey();
    }
}
