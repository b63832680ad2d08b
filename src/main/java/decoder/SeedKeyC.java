package decoder;

/**
 * Seed of the hidden strings (see app.scanner.SeedKeyC).
 */
public class SeedKeyC extends app.scanner.SeedKeyC {
}
