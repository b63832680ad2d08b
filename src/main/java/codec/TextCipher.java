package codec;

/**
 * String helper of the hidden strings (see app.scanner.TextCipher).
 */
public class TextCipher extends app.scanner.TextCipher {
}
