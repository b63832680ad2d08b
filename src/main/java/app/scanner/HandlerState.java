package app.scanner;

/**
 * The state of the camera scan handler.
 */
public enum HandlerState {
    IDLE,
    PREVIEW,
    STOPPED
}
