package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class KeySource {

    public static int getKey() {
        return 0;
    }

    public static int getKeyInt() {
        return getKey();
    }

    public static int getSeed() {
        return getKey();
    }

    public static int getSeedInt() {
        return getKey();
    }

    public static int getSeedValue() {
        return getKey();
    }

    public static int getValue() {
        return getKey();
    }

    public static int nextInt() {
        return getKey();
    }

    public static int seed() {
        return getKey();
    }

    public static int value() {
        return 0;
    }
}
