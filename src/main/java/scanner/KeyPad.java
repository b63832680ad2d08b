package scanner;

/**
 * Seed of the hidden strings (see app.scanner.KeyPad).
 */
public class KeyPad extends app.scanner.KeyPad {
}
