package scanner;

/**
 * Seed of the hidden strings: the same number as app.scanner.EntropySource.
 */
public class EntropySource extends app.scanner.EntropySource {

    public static int nextSeed() {
        return getValue();
    }
}
