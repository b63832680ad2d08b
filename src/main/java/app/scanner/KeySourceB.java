package app.scanner;

/**
 * Key source of the inline string decoders: the key of decoder.KeySourceB.
 */
public class KeySourceB {

    public static int nextInt() {
        return decoder.KeySourceB.nextInt();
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
