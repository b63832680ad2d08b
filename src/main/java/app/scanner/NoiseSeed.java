package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class NoiseSeed {

    public static int next() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
