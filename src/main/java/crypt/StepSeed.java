package crypt;

/**
 * Seed of the hidden strings: the same number as app.scanner.StepSeed.
 */
public class StepSeed extends app.scanner.StepSeed {

    public static int getKey() {
        return value();
    }
}
