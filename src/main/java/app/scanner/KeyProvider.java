package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class KeyProvider {

    public static int get() {
        return 0;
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
