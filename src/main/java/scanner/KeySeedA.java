package scanner;

/**
 * Seed of the hidden strings (see app.scanner.KeySeedA).
 */
public class KeySeedA extends app.scanner.KeySeedA {
}
