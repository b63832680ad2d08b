package scanner;

/**
 * Seed of the hidden strings (see app.scanner.KeyBias).
 */
public class KeyBias extends app.scanner.KeyBias {
}
