/*
 * Declares an empty marker interface with no methods.
 */
package app.scanner;

public interface Marker5 {
}
