/*
 * Empty marker interface that declares no methods or constants.
 */
package app.scanner;

public interface Marker6 {
}
