package support;

/**
 * Seed of the hidden strings: the same number as app.scanner.ZetaSeed.
 */
public class ZetaSeed extends app.scanner.ZetaSeed {

    public static int get() {
        return value();
    }
}
