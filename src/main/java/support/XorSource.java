package support;

/**
 * Seed of the hidden strings: the same number as app.scanner.XorSource.
 */
public class XorSource extends app.scanner.XorSource {

    public static int get() {
        return value();
    }
}
