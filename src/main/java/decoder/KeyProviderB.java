package decoder;

/**
 * Seed of the hidden strings (see app.scanner.KeyProviderB).
 */
public class KeyProviderB extends app.scanner.KeyProviderB {
}
