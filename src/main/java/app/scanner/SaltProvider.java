package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class SaltProvider {

    public static int get() {
        return 0;
    }

    public static int getSalt() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
