/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package app.scanner;

public class Marker12 {
}
