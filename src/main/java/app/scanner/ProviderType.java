package app.scanner;

/**
 * The kind of connection a provider gives.
 */
public enum ProviderType {
    DEFAULT,
    SESSION,
    STREAMING,
    READ_ONLY,
    PROFILE,
    PROTOCOL_PROFILE
}
