package decoder;

/**
 * Seed of the hidden strings (see app.scanner.KeySourceB).
 */
public class KeySourceB extends app.scanner.KeySourceB {
}
