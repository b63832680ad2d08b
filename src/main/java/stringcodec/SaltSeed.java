package stringcodec;

/**
 * Seed of the hidden strings (see app.scanner.SaltSeed).
 */
public class SaltSeed extends app.scanner.SaltSeed {
}
