package crypt;

/**
 * String helper of the hidden strings (see app.scanner.MessageDecoder).
 */
public class MessageDecoder extends app.scanner.MessageDecoder {
}
