package decoding;

/**
 * Seed of the hidden strings (see app.scanner.ShiftSeed).
 */
public class ShiftSeed extends app.scanner.ShiftSeed {
}
