/*
 * Marker interface that declares no members beyond those it inherits from ValueKind.
 */
package app.scanner;

public interface ConfigMarker extends ValueKind {}
