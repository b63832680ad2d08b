package scanner;

/**
 * Seed of the hidden strings: the same number as app.scanner.BiasSource.
 */
public class BiasSource extends app.scanner.BiasSource {

    public static int key() {
        return value();
    }
}
