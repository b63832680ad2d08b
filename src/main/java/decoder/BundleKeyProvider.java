package decoder;

/**
 * Seed of the hidden strings (see app.scanner.BundleKeyProvider).
 */
public class BundleKeyProvider extends app.scanner.BundleKeyProvider {
}
