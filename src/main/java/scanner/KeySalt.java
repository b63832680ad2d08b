package scanner;

/**
 * Seed of the hidden strings (see app.scanner.KeySalt).
 */
public class KeySalt extends app.scanner.KeySalt {
}
