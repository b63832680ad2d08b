/*
 * Empty class with no members or behaviour of its own.
 */
package app.scanner;

public class EmptyMarker5 {
}
