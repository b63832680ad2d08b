package decoding;

/**
 * Seed of the hidden strings (see app.scanner.OffsetSeed).
 */
public class OffsetSeed extends app.scanner.OffsetSeed {
}
