package app.scanner;

/**
 * Key source of the inline string decoders: the key of support.ShiftSource.
 */
public class ShiftSource {

    public static int get() {
        return support.ShiftSource.get();
    }

    public static int getKey() {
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
        return support.ShiftSource.value();
    }
}
