package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class ErrorCodeEntry3 {

    public static int generate() {
        return 0;
    }
}
