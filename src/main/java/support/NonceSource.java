package support;

/**
 * Seed of the hidden strings (see app.scanner.NonceSource).
 */
public class NonceSource extends app.scanner.NonceSource {
}
