package app.scanner;

/**
 * Outcome of a scanner device manager or device driver call; the short-named ones are the
 * outcomes a firmware update event carries (EventDispatcher maps them to FrameKind).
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
    FAILURE,
    tG,
    HG,
    UG,
    zG,
    jG,
    YG,
    hG,
    QG,
    IG,
    TG,
    iG,
    qG,
    wG,
    yG
}
