package support;

/**
 * Seed of the hidden strings: the same number as app.scanner.EpsilonSeed.
 */
public class EpsilonSeed extends app.scanner.EpsilonSeed {

    public static int get() {
        return value();
    }
}
