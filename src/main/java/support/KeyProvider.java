package support;

/**
 * Seed of the hidden strings (see app.scanner.KeyProvider).
 */
public class KeyProvider extends app.scanner.KeyProvider {
}
