package codec;

/**
 * Seed of the hidden strings (see app.scanner.MaskSource).
 */
public class MaskSource extends app.scanner.MaskSource {
}
