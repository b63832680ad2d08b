/*
 * Declares a class with no fields, methods or declared constructors.
 */
package app.scanner;

public class EmptyHolder4 {
}
