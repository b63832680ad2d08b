package decoder;

/**
 * String helper of the hidden strings (see app.scanner.StringDecoderD2).
 */
public class StringDecoderD2 extends app.scanner.StringDecoderD2 {
}
