package app.scanner;

/**
 * Outcome of a scanner device manager or device driver call.
 */
public enum Result {
    NONE,
    OK,
    CONNECTED,
    NO_SESSION,
    INVALID_PARAMS,
    NOT_SUPPORTED,
    ALREADY_ACTIVE,
    BUSY,
    TIMEOUT,
    ALREADY_AVAILABLE,
    NOT_ACTIVE,
    SESSION_EXISTS,
    NOT_AVAILABLE,
    INVALID_DEVICE,
    DEVICE_ERROR,
    REJECTED,
    FAILURE
}
