package support;

/**
 * Seed of the hidden strings (see app.scanner.SeedProvider).
 */
public class SeedProvider extends app.scanner.SeedProvider {
}
