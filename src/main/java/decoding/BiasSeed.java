package decoding;

/**
 * Seed of the hidden strings (see app.scanner.BiasSeed).
 */
public class BiasSeed extends app.scanner.BiasSeed {
}
