package app.scanner;

/**
 * Outcome of EBLicense's request to the licence service: no answer yet, refused, or activated.
 */
public enum ValidationState {
    PENDING,
    REJECTED,
    ACTIVATED
}
