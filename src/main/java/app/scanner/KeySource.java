package app.scanner;

/**
 * Key source of the inline string decoders: the key of support.KeySource.
 */
public class KeySource {

    public static int getKey() {
        return support.KeySource.getKey();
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
        return support.KeySource.value();
    }
}
