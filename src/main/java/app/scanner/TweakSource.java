package app.scanner;

/**
 * Key source of the inline string decoders: the key of codec.TweakSource.
 */
public class TweakSource {

    public static int value() {
        return codec.TweakSource.value();
    }

    public static int get() {
        return value();
    }

    public static int seed() {
        return value();
    }
}
