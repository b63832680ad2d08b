package app.scanner;

/**
 * Whether the app has asked the user for access to a USB device yet.
 */
public enum PermissionState {
    NOT_REQUESTED, REQUESTED
}
