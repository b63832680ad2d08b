package support;

/**
 * Seed of the hidden strings: the same number as app.scanner.BetaSeed.
 */
public class BetaSeed extends app.scanner.BetaSeed {

    public static int get() {
        return value();
    }
}
