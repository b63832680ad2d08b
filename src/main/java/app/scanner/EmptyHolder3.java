/*
 * Empty class with no fields or methods.
 */
package app.scanner;

public class EmptyHolder3 {
}
