/*
 * Empty marker interface that declares no methods.
 */
package app.scanner;

public interface ServiceMarker {
}
