package textcodec;

/**
 * Seed of the hidden strings (see app.scanner.PadSource).
 */
public class PadSource extends app.scanner.PadSource {
}
