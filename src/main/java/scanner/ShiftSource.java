package scanner;

/**
 * Seed of the hidden strings: the same number as app.scanner.ShiftSource.
 */
public class ShiftSource extends app.scanner.ShiftSource {

    public static int key() {
        return value();
    }
}
