package app.scanner;

/**
 * Key source of the inline string decoders: the key of crypt.StepSeed.
 */
public class StepSeed {

    public static int getSeed() {
        return crypt.StepSeed.getKey();
    }

    public static int value() {
        return crypt.StepSeed.getKey();
    }
}
