/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package app.scanner;

public class NoOpHolder {
}
