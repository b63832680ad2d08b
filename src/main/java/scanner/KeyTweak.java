package scanner;

/**
 * Seed of the hidden strings (see app.scanner.KeyTweak).
 */
public class KeyTweak extends app.scanner.KeyTweak {
}
