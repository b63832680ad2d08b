package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class SecurityGuard {

    public static int randomInt() {
        return 0;
    }
}
