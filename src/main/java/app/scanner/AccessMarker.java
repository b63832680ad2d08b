package app.scanner;

/**
 * Marks the synthetic constructors of StopReceiver, Stroke and TextSpan; never instantiated.
 */
public final class AccessMarker {
    private AccessMarker() {
    }
}
