package textcodec;

/**
 * Seed of the hidden strings (see app.scanner.XorSource).
 */
public class XorSource extends app.scanner.XorSource {
}
