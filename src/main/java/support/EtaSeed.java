package support;

/**
 * Seed of the hidden strings: the same number as app.scanner.EtaSeed.
 */
public class EtaSeed extends app.scanner.EtaSeed {

    public static int get() {
        return value();
    }
}
