package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class XorKeySource {

    public static int getKey() {
        return 0;
    }

    public static int getRandomInt() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    public static int getSeedInt() {
        return 0;
    }
}
