package stringcodec;

/**
 * Seed of the hidden strings (see app.scanner.CipherSeed).
 */
public class CipherSeed extends app.scanner.CipherSeed {
}
