package app.scanner;

/**
 * Key source of the inline string decoders: the key of crypt.BaseSeed.
 */
public class BaseSeed {

    public static int getSeed() {
        return crypt.BaseSeed.getKey();
    }

    public static int value() {
        return crypt.BaseSeed.getKey();
    }
}
