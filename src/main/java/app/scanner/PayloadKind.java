package app.scanner;

/**
 * The kind of a payload that a scanner sends, by the type code it sends with it (EncodedPayload):
 * 0 for data that reads as text, 1 for binary data.
 */
public enum PayloadKind {
    TEXT,
    BINARY
}
