package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class OffsetProvider {

    public static int get() {
        return 0;
    }

    public static int getOffset() {
        return 0;
    }
}
