package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class ViewMask {

    public static int value() {
        return 0;
    }
}
