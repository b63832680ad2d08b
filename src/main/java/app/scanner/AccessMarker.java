package app.scanner;

/**
 * Marks the synthetic constructor of StopReceiver; never instantiated.
 */
public final class AccessMarker {
    private AccessMarker() {
    }
}
