package scanner;

/**
 * Seed of the hidden strings: the same number as app.scanner.PadSource.
 */
public class PadSource extends app.scanner.PadSource {

    public static int key() {
        return value();
    }
}
