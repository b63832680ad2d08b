package stringcodec;

/**
 * Seed of the hidden strings (see app.scanner.PadSeed).
 */
public class PadSeed extends app.scanner.PadSeed {
}
