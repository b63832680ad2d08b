package support;

/**
 * Seed of the hidden strings: the same number as app.scanner.ThetaSeed.
 */
public class ThetaSeed extends app.scanner.ThetaSeed {

    public static int get() {
        return value();
    }
}
