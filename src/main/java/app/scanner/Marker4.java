/*
 * Empty class in this package, declaring no fields or methods.
 */
package app.scanner;

public class Marker4 {
}
