package app.scanner;

/**
 * Key source of the inline string decoders: the key of support.KeyProvider.
 */
public class KeyProvider {

    public static int get() {
        return support.KeyProvider.get();
    }

    public static int getKey() {
        return get();
    }

    public static int getSeedInt() {
        return get();
    }

    public static int value() {
        return get();
    }
}
