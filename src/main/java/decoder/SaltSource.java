package decoder;

/**
 * Salt source of the hidden strings (see app.scanner.SaltSource).
 */
public class SaltSource extends app.scanner.SaltSource {
}
