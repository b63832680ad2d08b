package scanner;

/**
 * Seed of the hidden strings (see app.scanner.KeyShift).
 */
public class KeyShift extends app.scanner.KeyShift {
}
