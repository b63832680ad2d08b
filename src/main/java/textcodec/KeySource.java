package textcodec;

/**
 * Seed of the hidden strings (see app.scanner.KeySource).
 */
public class KeySource extends app.scanner.KeySource {
}
