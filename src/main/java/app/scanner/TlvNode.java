package app.scanner;

/**
 * A node of a parsed BER (TLV) message; implemented by {@link TlvElement}.
 */
public interface TlvNode {
}
