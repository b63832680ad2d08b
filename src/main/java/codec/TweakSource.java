package codec;

/**
 * Seed of the hidden strings (see app.scanner.TweakSource).
 */
public class TweakSource extends app.scanner.TweakSource {
}
