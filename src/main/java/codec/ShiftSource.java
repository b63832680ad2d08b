package codec;

/**
 * Seed of the hidden strings (see app.scanner.ShiftSource).
 */
public class ShiftSource extends app.scanner.ShiftSource {
}
