package decoder;

/**
 * String helper of the hidden strings (see app.scanner.StringDecoderD).
 */
public class StringDecoderD extends app.scanner.StringDecoderD {
}
