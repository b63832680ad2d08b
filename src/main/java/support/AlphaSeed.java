package support;

/**
 * Seed of the hidden strings: the same number as app.scanner.AlphaSeed.
 */
public class AlphaSeed extends app.scanner.AlphaSeed {

    public static int get() {
        return value();
    }
}
