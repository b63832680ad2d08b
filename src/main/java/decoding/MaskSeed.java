package decoding;

/**
 * Seed of the hidden strings (see app.scanner.MaskSeed).
 */
public class MaskSeed extends app.scanner.MaskSeed {
}
