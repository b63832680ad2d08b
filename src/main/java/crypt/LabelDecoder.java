package crypt;

/**
 * String helper of the hidden strings (see app.scanner.LabelDecoder).
 */
public class LabelDecoder extends app.scanner.LabelDecoder {
}
