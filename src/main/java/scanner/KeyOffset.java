package scanner;

/**
 * Seed of the hidden strings (see app.scanner.KeyOffset).
 */
public class KeyOffset extends app.scanner.KeyOffset {
}
