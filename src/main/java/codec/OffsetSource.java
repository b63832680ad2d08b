package codec;

/**
 * Seed of the hidden strings (see app.scanner.OffsetSource).
 */
public class OffsetSource extends app.scanner.OffsetSource {
}
