package support;

/**
 * Seed of the hidden strings: the same number as app.scanner.DeltaSeed.
 */
public class DeltaSeed extends app.scanner.DeltaSeed {

    public static int get() {
        return value();
    }
}
