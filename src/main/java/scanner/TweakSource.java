package scanner;

/**
 * Seed of the hidden strings: the same number as app.scanner.TweakSource.
 */
public class TweakSource extends app.scanner.TweakSource {

    public static int key() {
        return value();
    }
}
