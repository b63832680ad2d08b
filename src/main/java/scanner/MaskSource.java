package scanner;

/**
 * Seed of the hidden strings: the same number as app.scanner.MaskSource.
 */
public class MaskSource extends app.scanner.MaskSource {

    public static int key() {
        return value();
    }
}
