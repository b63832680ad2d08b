package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class SeedKeyC {

    public static int getSeedValue() {
        return 0;
    }

    public static int get() {
        return getSeedValue();
    }

    public static int getKey() {
        return getSeedValue();
    }

    public static int getSalt() {
        return getSeedValue();
    }

    public static int getSeed() {
        return getSeedValue();
    }

    public static int getSeedInt() {
        return getSeedValue();
    }

    public static int nextValue() {
        return getSeedValue();
    }

    public static int value() {
        return getSeedValue();
    }
}
