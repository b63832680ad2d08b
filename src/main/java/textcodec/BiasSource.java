package textcodec;

/**
 * Seed of the hidden strings (see app.scanner.BiasSource).
 */
public class BiasSource extends app.scanner.BiasSource {
}
