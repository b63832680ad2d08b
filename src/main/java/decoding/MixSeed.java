package decoding;

/**
 * Seed of the hidden strings (see app.scanner.MixSeed).
 */
public class MixSeed extends app.scanner.MixSeed {
}
