package scanner;

/**
 * Seed of the hidden strings (see app.scanner.KeyMask).
 */
public class KeyMask extends app.scanner.KeyMask {
}
