package support;

/**
 * Seed of the hidden strings: the same number as app.scanner.GammaSeed.
 */
public class GammaSeed extends app.scanner.GammaSeed {

    public static int get() {
        return value();
    }
}
