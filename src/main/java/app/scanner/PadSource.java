package app.scanner;

/**
 * Key source of the inline string decoders: the key of support.PadSource.
 */
public class PadSource {

    public static int value() {
        return support.PadSource.value();
    }

    public static int get() {
        return value();
    }

    public static int getKey() {
        return value();
    }
}
