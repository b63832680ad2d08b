package scanner;

/**
 * Seed of the hidden strings: the same number as app.scanner.OffsetSource.
 */
public class OffsetSource extends app.scanner.OffsetSource {

    public static int key() {
        return value();
    }
}
