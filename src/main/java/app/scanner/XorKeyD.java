package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class XorKeyD {

    public static int getKey() {
        return 0;
    }

    public static int getKeyInt() {
        return 0;
    }

    public static int getKeyValue() {
        return 0;
    }

    public static int keyValue() {
        return 0;
    }

    public static int getKeySeed() {
        return 0;
    }

    public static int nextKey() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    public static int getSeedInt() {
        return 0;
    }

    public static int getSeedValue() {
        return 0;
    }

    public static int seed() {
        return 0;
    }

    public static int get() {
        return 0;
    }

    public static int getValue() {
        return 0;
    }

    public static int value() {
        return 0;
    }

    public static int next() {
        return 0;
    }

    public static int nextInt() {
        return 0;
    }

    public static int getMask() {
        return 0;
    }
}
