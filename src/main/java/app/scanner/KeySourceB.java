package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class KeySourceB {

    public static int nextInt() {
        return 0;
    }

    public static int getKey() {
        return nextInt();
    }

    public static int getSeedInt() {
        return nextInt();
    }

    public static int seed() {
        return nextInt();
    }
}
