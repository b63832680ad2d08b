package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class SaltSource {

    public static int getSalt() {
        return 0;
    }

    public static int getSaltValue() {
        return 0;
    }

    public static int deriveSalt() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    public static int getSeedInt() {
        return 0;
    }

    public static int getKey() {
        return 0;
    }

    public static int key() {
        return 0;
    }

    public static int get() {
        return 0;
    }

    public static int value() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
