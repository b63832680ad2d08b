package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class MaskSource {

    public static int get() {
        return 0;
    }

    public static int getKey() {
        return get();
    }

    public static int getMask() {
        return get();
    }

    public static int getSeed() {
        return get();
    }

    public static int getSeedInt() {
        return get();
    }

    public static int seed() {
        return get();
    }

    public static int value() {
        return 0;
    }
}
