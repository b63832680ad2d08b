package support;

/**
 * String helper of the hidden strings (see app.scanner.StringDecoder).
 */
public class StringDecoder extends app.scanner.StringDecoder {
}
