package decoding;

/**
 * Seed of the hidden strings (see app.scanner.KeySeed).
 */
public class KeySeed extends app.scanner.KeySeed {
}
